/*
 * Declares navigation from the schedule screen to one lesson's description.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.router

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface ScheduleRouter {
    fun openLessonDescription(lesson: TimeTableLessonData)
}
