/*
 * Snapshot of a deposit with its balance and transactions, where every field has a default.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.entity

/**
 * `transactions` is mutable so the interactor can replace it with a date-sorted list.
 */
class DepositDetails(
        val name: String = "",
        val id: String = "",
        val balance: Float = 0F,
        val bonus: Boolean = false,
        var transactions: List<Transaction> = listOf()
)
