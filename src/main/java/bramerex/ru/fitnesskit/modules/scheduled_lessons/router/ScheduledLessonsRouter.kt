/*
 * Navigation the scheduled lessons screen can ask for: a chat room, the training history, or a
 * lesson's description.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.router

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface ScheduledLessonsRouter {
    fun openChat(roomId: Int, name: String)
    fun openHistory()
    fun openLessonDescription(lessonData: TimeTableLessonData)
}
