/*
 * Builds the branch filter list: an "All" checkbox row followed by one checkbox row per branch.
 * Branch rows are checked when their id is in the selected ids. Full dividers close the list at
 * the top and bottom, and start-margin dividers separate the rows in between.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.StartMarginDividerItem
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem

class BranchesMapperImpl : BranchesMapper {
    override fun map(from: List<TabData>, selectedBranchesIds: List<Int>): List<Any> {
        // Each row is keyed by branch name only, so the presenter later finds the branch again by
        // matching titles.
        val mapped = from.map { TitleCheckboxItem(it.name, selectedBranchesIds.contains(it.id)) }
        val result = mutableListOf<Any>()

        result.add(FullDividerItem())
        // "All" is checked when no specific branch is selected
        result.add(TitleCheckboxItem(TimeTableFilterPresenterImpl.TAB_ALL, selectedBranchesIds.isEmpty()))

        // Each branch row gets an inset divider before it. For example, two branches give: full
        // divider, All, inset, A, inset, B, full divider.
        for(it in mapped) {
            result.add(StartMarginDividerItem())
            result.add(it)
        }

        result.add(FullDividerItem())

        return result
    }
}
