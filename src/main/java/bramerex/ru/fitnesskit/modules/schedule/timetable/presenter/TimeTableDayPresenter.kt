/*
 * Lets a day's timetable screen request lessons for a date and report a tapped lesson.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import java.util.Date

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface TimeTableDayPresenter {

    fun requestLessons(date: Date)

    fun lessonClicked(data: TimeTableLessonData)
}
