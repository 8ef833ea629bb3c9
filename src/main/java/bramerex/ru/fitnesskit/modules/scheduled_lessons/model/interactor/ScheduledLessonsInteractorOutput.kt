/*
 * Interactor callbacks: the loaded lessons as presenter data, and whether a cancellation
 * succeeded.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor

import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonData

interface ScheduledLessonsInteractorOutput {

    fun receiveLessons(lessons: List<ScheduledLessonData>)

    fun cancelSuccess()

    fun cancelError()
}
