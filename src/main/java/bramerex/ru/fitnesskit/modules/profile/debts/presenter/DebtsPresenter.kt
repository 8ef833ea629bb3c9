/*
 * User actions on the debts screen: load the data, pick one debt, or pay all debts.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem

interface DebtsPresenter {
    fun requestData()

    fun debtClicked(debtItem: DebtItem)

    fun payAllDebtsClicked()
}
