package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction

/**
 * Turns transactions grouped by formatted day into list rows.
 */
interface TransactionsUIMapper {
    /**
     * Keys are the day strings.
     */
    fun map(transactions: Map<String, List<Transaction>>): List<Any>
}
