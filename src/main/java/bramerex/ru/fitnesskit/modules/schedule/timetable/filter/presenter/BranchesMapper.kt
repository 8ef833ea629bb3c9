/*
 * Declares the contract for turning branch tabs and selected ids into filter list rows.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.presenter

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData

interface BranchesMapper {
    fun map(from:List<TabData>, selectedBranchesIds: List<Int>):List<Any>
}
