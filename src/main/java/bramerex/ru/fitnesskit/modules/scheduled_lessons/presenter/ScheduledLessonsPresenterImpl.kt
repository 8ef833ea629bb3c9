/*
 * Drives the scheduled-lessons screen by linking the view, two interactors, the router and the
 * mapper. requestLessons shows a progress bar and asks the interactor to load. The interactor
 * answers through receiveLessons, which hides the bar and pushes the mapped items to the view.
 * Cancelling goes through the interactor, and a successful cancel reloads the whole list. Chat
 * requests a room id by crmId and opens the chat on success. An unknown coach instead triggers an
 * alert.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor.ScheduledLessonsInteractor
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor.ScheduledLessonsInteractorOutput
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem
import bramerex.ru.fitnesskit.modules.scheduled_lessons.router.ScheduledLessonsRouter
import bramerex.ru.fitnesskit.modules.scheduled_lessons.view.ScheduledLessonsView

class ScheduledLessonsPresenterImpl(interactor: ScheduledLessonsInteractor,
                                    private val chatRoomIdInteractor: ChatRoomIdInteractor,
                                    private val router: ScheduledLessonsRouter,
                                    private val mapper: ScheduledLessonsMapper):
        BasePresenter<ScheduledLessonsView, ScheduledLessonsInteractor>(interactor), ScheduledLessonsPresenter, ScheduledLessonsInteractorOutput,
        ChatRoomIdInteractorOutput {

    /**
     * Trim drops the joining space when the last name is empty, so a coach with only a first name
     * gets no trailing space.
     */
    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        view?.hideProgressBar()
        val userName = "${user.userName} ${user.lastName}".trim()
        router.openChat(roomId, userName)
    }

    override fun error() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun getChatErrorUserNotFound() {
        view?.hideProgressBar()
        view?.showAlert("", "Тренер пока не использует мобильное приложение")
    }

    override fun requestLessons() {
        // The progress bar shown here is hidden again by receiveLessons once the items arrive.
        view.showProgressBar()
        interactor.requestLessons()
    }

    override fun historyClicked() {
        router.openHistory()
    }

    override fun cancelSuccess() {
        // A successful cancel reloads everything rather than removing one item, so the progress
        // bar appears again until receiveLessons.
        requestLessons()
    }

    override fun cancelError() {
        view?.hideProgressBar()
        view?.showAlert("", "Не удалось отменить тренировку")
    }

    override fun receiveLessons(lessons: List<ScheduledLessonData>) {
        view?.hideProgressBar()
        // The raw lessons are grouped into headers, dividers and lesson items by the mapper before
        // the view sees them.
        view?.showLessons(mapper.map(lessons))
    }

    override fun phoneClicked(phone: String) {
        // An empty number stops here with an alert instead of dialing.
        if (phone.isEmpty()) {
            view.showAlert("", "Странно,но у тренера не указан мобильный телефон. Сообщите, пожалуйста администратору")
            return
        }
        // The plus is always prepended, so a stored 79001234567 is dialed as +79001234567.
        view.call("+${phone}")
    }

    override fun chatClicked(crmId: String) {
        chatRoomIdInteractor.requestChatRoomId(crmId)
    }

    /**
     * Approved bookings go to cancelAppointment without showing progress. Unapproved ones show the
     * progress bar and use cancelNotApprovedAppointment. cancelSuccess then reloads, and
     * cancelError hides the bar and alerts.
     */
    override fun cancelClicked(appointmentId: String, isApproved: Boolean) {
        if (isApproved) {
            interactor.cancelAppointment(appointmentId)
        }
        else {
            view.showProgressBar()
            interactor.cancelNotApprovedAppointment(appointmentId)
        }
    }

    /**
     * Converts the list item into TimeTableLessonData for the description screen. Fields the item
     * lacks are filled with empty strings and zero, and pay is false.
     */
    override fun groupLessonClicked(groupLessonItem: GroupLessonItem) {
        // The trainer's full name is built and trimmed as in getChatRoomSuccess, and tabId is set
        // to 0.
        router.openLessonDescription(TimeTableLessonData(
                groupLessonItem.lessonName,
                groupLessonItem.startTime, groupLessonItem.endTime, groupLessonItem.place,
                groupLessonItem.description,
                groupLessonItem.date, TrainerData(
                "",
                "${groupLessonItem.userName} ${groupLessonItem.userLastName}".trim(),
                groupLessonItem.userName,
                groupLessonItem.userLastName,
                groupLessonItem.position,
                groupLessonItem.userImage,
                ""),
                groupLessonItem.color, pay = false,
                availability = groupLessonItem.availability,
                serviceId = "",
                appointmentId = groupLessonItem.appointmentId,
                tabId = 0
        ))
    }
}
