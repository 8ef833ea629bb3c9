/*
 * Handles the coach screen's actions. Services and enrolment go through the router, and phone
 * calls go through the view. A chat first asks the interactor for a room id: chatClicked shows a
 * progress bar, and each output callback hides it, then opens the chat or shows an alert.
 */
package bramerex.ru.fitnesskit.modules.team.coach.presenter

import android.util.Log

import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.team.coach.router.CoachRouter
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings

class CoachPresenterImpl(private val router: CoachRouter, private val chatRoomIdInteractor: ChatRoomIdInteractor): CoachPresenter(), ChatRoomIdInteractorOutput {

    override fun servicesTapped() {
        router.showCoachServices(view.coach.coachId)
    }

    override fun enrollTapped() {
        Log.d("CoachPresenter", "enroll tapped")
        // The setting chooses between opening a chat with a prefilled request naming the coach and
        // showing the appointment form.
        if (TeamSettings.COACH_APPOINTMENT_THROUGH_CHAT) {
            router.openChat("Здравствуйте! Интересует запись к ${view.coach.name}. Расскажите, пожалуйста, когда можно?")
        } else {
            router.showForm(view.coach)
        }
    }

    override fun chatClicked() {
        view.showProgressBar()
        chatRoomIdInteractor.requestChatRoomId(view.coach.coachId)
    }

    override fun phoneClicked() {
        // Adds a plus sign, so a stored 79001234567 becomes +79001234567.
        view.call("+" + view.coach.phone)
    }
    override fun getChatErrorUserNotFound() {
        view?.hideProgressBar()
        view?.showAlert("", "Тренер пока не использует мобильное приложение")
    }

    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        view?.hideProgressBar()
        // Trimming drops the leftover space when one name part is empty.
        router.openChat(roomId, "${user.userName} ${user.lastName}".trim())
    }

    override fun error() {
        view?.hideProgressBar()
        view?.showAlert("", "Не удалось выполнить действие. Пожалуйста, попробуйте позднее")
    }
}
