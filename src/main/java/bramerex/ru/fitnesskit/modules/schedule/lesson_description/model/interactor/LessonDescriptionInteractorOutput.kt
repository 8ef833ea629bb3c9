/*
 * Callbacks the interactor calls on the main thread, one per finished request, split into success,
 * specific refusal and generic error cases.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus

interface LessonDescriptionInteractorOutput {
    fun applyGroupLessonSuccess()
    fun applyError()
    fun error()
    /**
     * lightError() is used by the record-status request, while error() is used by booking and
     * cancelling.
     */
    fun lightError()
    fun userNotauthorized()
    fun receivedLessonStatus(lessonStatus: LessonStatus)
    fun receivedLessonAvailable(lessonAvailable: LessonAvailable)
    fun lessonCancelled()
    fun lessonCancelError()
    fun availableSlotsFinishedError()
}
