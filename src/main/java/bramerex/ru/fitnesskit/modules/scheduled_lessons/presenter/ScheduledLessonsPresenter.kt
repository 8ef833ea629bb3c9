/*
 * Declares the actions the scheduled-lessons screen sends to its presenter: loading, history,
 * cancelling, calling, chatting and opening a group lesson.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem

interface ScheduledLessonsPresenter {
    fun requestLessons()
    fun historyClicked()
    fun cancelClicked(appointmentId: String, isApproved: Boolean)
    fun phoneClicked(phone: String)
    fun chatClicked(crmId: String)
    fun groupLessonClicked(groupLessonItem: GroupLessonItem)
}
