/*
 * Passes chat screen actions to the interactor and sends its results back to the view. Each
 * request reads the view's roomId: a non-null, non-zero id targets that room, otherwise the
 * room-less interactor call is used. Results arrive through the ChatInteractorOutput callbacks. An
 * auth failure opens SMS login through router, which must be assigned before that callback fires.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.presenter

import com.yandex.metrica.YandexMetrica

import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractor
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractorOutput

class ChatPresenterImpl(interactor: ChatInteractor?) : ChatPresenter(interactor), ChatInteractorOutput {

    public lateinit var router: BaseRouter

    override fun clubNameDisplay(): String {
        return interactor!!.clubName
    }

    override fun requestMessages() {
        val roomId = view!!.roomId
        if (roomId != null && roomId != 0) {
            interactor!!.requestMessages(roomId)
        } else {
            interactor!!.requestMessages()
        }
    }

    override fun newMesagesAvailable() {

    }

    /**
     * Without a valid roomId, no companion info is requested at all.
     */
    override fun getCompanionInfo() {
        val roomId = view!!.roomId
        if (roomId != null && roomId != 0) {
            interactor!!.getCompanionInfo(roomId)
        }
    }

    override fun receivedCompanionInfo(companionInfoData: CompanionInfoData) {
        view!!.enableDropDown(companionInfoData)
    }

    /**
     * The analytics event is logged before routing, even if the send later fails.
     */
    override fun sendTapped(text: String) {

        YandexMetrica.reportEvent(MetricaEvent.SEND_CHAT_MESSAGE)
        val roomId = view!!.roomId
        if (roomId != null && roomId != 0) {
            interactor!!.send(text, roomId)
        } else {
            interactor!!.sendToAdmin(text)
        }
    }

    /**
     * Reverses the interactor's order before display; for example, [m1, m2, m3] reaches the view
     * as [m3, m2, m1].
     */
    override fun receivedMessages(messages: List<ChatMessageData>) {
        view?.updateView(messages.reversed())
    }

    override fun sendSuccess() {
        view?.sendSuccess()
    }

    override fun sendError() {
        view?.showAlert("", "Не удалось отправить сообщение. Пожалуйста попробуйте позднее")
        view?.sendError()
    }

    override fun authFailed() {
        router.openSmsLogin()
    }
}
