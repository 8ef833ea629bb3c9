package bramerex.ru.fitnesskit.modules.schedule.timetable.view

import bramerex.ru.fitnesskit.base.BaseView

/**
 * The timetable host screen; told when a week of lessons was loaded.
 */
interface TimeTableView : BaseView {
    fun lessonsLoaded(startPosition: Int)
}
