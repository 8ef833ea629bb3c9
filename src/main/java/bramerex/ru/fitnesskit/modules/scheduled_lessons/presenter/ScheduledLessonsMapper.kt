/*
 * Turns scheduled lesson data into untyped list items for the view.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

interface ScheduledLessonsMapper {

    fun map(from: List<ScheduledLessonData>): List<Any>
}
