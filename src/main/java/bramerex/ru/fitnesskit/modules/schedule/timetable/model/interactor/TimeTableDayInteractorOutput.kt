/*
 * Callback through which the day interactor delivers the mapped lessons for one requested date.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

internal interface TimeTableDayInteractorOutput {
    fun lessonsReceived(lessons: List<TimeTableLessonData>)
}
