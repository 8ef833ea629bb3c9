package bramerex.ru.fitnesskit.modules.schedule.timetable.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.Filter

/**
 * What the day presenter needs from its screen: showing rows and reading the current filter.
 */
interface TimeTableDayView: BaseView {

    fun showLessons(lessons: List<Any>)

    fun getFilter(): Filter
}
