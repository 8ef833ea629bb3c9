/*
 * Navigation actions for the timetable: opening the filter screen or a lesson's description.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.router

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface TimeTableRouter {

    fun openFilter()

    fun openLessonDescription(data: TimeTableLessonData)
}
