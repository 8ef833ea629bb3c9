/*
 * Declares the filter screen actions the view forwards to its presenter.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.presenter

import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem

interface TimeTableFilterPresenter {
    fun trainersClicked()
    fun nameClicked()
    fun viewCreated()
    fun requestData()
    fun branchSelected(item: TitleCheckboxItem)
}
