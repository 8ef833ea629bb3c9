/*
 * User actions that a lesson description screen forwards to its presenter.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter

interface LessonDescriptionPresenter {
    fun subscribeClicked()
    fun coachItemClicked()
    fun cancelClicked()
    fun buyClicked()
    fun requestData()
    fun errorClicked()
}
