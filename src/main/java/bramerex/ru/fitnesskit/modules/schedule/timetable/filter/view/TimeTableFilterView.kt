/*
 * Defines how the presenter reads the shared Filter and the branch checkbox items, and how it
 * pushes new or refreshed branch rows to the screen.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.view

import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.Filter
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem

interface TimeTableFilterView {

    fun getFilter(): Filter
    fun getBranchItems(): List<TitleCheckboxItem>
    fun updateBranches()
    fun showBranches(data: List<Any>)
}
