/*
 * Flattens date-grouped transactions into list rows in the map's iteration order. Each date key
 * gets a header and a divider, and each transaction under it gets a row followed by a divider.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.Transaction
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.util.TimeFormatter

class TransactionsUIMapperImpl: TransactionsUIMapper {

    override fun map(transactions: Map<String, List<Transaction>>): List<Any> {
        val items = mutableListOf<Any>()

        transactions.forEach { entry ->
            items.add(HeaderItem(entry.key))
            items.add(FullDividerItem())
            entry.value.forEach {
                // Formatting already puts a minus on negative costs, so only non-negative costs
                // get "+". For example, 150.0 becomes "+150.00", -20.5 becomes "-20.50" and 0
                // becomes "+0.00" in the default locale. Zero uses the plus color.
                val sign = if (it.cost < 0) "" else "+"

                items.add(TransactionItem(
                    it.name,
                    TimeFormatter.format(it.date),
                    "$sign${"%.2f".format(it.cost)}",
                    if (it.cost < 0) R.color.transaction_minus else R.color.transaction_plus
                ))
                items.add(FullDividerItem())
            }
        }

        return items
    }
}
