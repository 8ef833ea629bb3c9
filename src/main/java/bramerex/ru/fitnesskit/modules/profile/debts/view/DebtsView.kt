/*
 * Screen contract that the presenter uses to show debt rows and the total owed.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.view

import bramerex.ru.fitnesskit.base.BaseView

interface DebtsView: BaseView {

    fun updateView(data: List<Any>, commonDebt: String)
}
