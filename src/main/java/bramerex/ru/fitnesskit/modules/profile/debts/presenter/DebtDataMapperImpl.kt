/*
 * Converts debt records into list rows, putting a divider row after each debt row and formatting
 * each date as month-name text.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter

class DebtDataMapperImpl : DebtDataMapper {

    /**
     * Each call clears and refills this same list, so a list returned earlier changes when map
     * runs again.
     */
    private val list = mutableListOf<Any>()

    override fun map(debtsData: List<DebtData>): List<Any>  {
        list.clear()
        debtsData.forEach {
            list.add(DebtItem(
                    name = it.name,
                    cost = it.cost,
                    date = MonthNameAndDateFormatter.format(it.date),
                    documentId = it.documentId))
            // Two debts give four rows: debt, divider, debt, divider.
            list.add(FullDividerItem())
        }
        return list
    }
}
