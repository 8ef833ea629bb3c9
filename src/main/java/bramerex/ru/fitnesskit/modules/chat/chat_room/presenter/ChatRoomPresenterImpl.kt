/*
 * Drives the chat room list screen. requestData shows a progress bar and asks the interactor for
 * rooms; receivedChatData then replaces the list, refreshes the view and hides the progress bar.
 * Tapping a row opens that room through the router. A client id instead goes through the room-id
 * interactor, whose success, not-found or error callback either opens the chat or informs the
 * user.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseListPresenter
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor.ChatRoomInteractorImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor.ChatRoomInteractorOutput
import bramerex.ru.fitnesskit.modules.chat.chat_room.router.ChatRoomRouter
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomView
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput

class ChatRoomPresenterImpl(
    interactor: ChatRoomInteractorImpl,
    private var router: ChatRoomRouter,
    private val chatRoomIdInteractor: ChatRoomIdInteractor
) : BaseListPresenter<ChatRoomView, ChatRoomInteractorImpl, ChatRoomData>(interactor), ChatRoomPresenter,
    ChatRoomInteractorOutput, ChatRoomIdInteractorOutput {

    override fun itemClicked(pos: Int) {
        // The name is built from the first and last name. If both are empty the string is a single
        // space, so the trim check falls back to a fixed title.
        var chatName = "${data[pos].userProfile.userName} ${data[pos].userProfile.lastName}"
        if (chatName.trim().isEmpty()) chatName = "Чат с пользователем"

        // pos must be a valid index into data, otherwise the lookups above throw.
        router.openChat(data[pos].roomId, chatName)
    }

    override fun receivedChatData(chatRoomsData: MutableList<ChatRoomData>) {
        // The whole list is replaced, not merged, so earlier rows are dropped.
        data = chatRoomsData
        view?.updateView()
        view?.hideProgressBar()
    }

    override fun receivedClientId(clientId: String) {
        chatRoomIdInteractor.requestChatRoomId(clientId)
    }

    override fun getChatErrorUserNotFound() {
        view?.hideProgressBar()
        view?.showAlert(
            "Пользователь не найден",
            "Данный клиент пока не использует мобильное приложение."
        )
    }

    override fun error() {
        view?.hideProgressBar()
        view.showCommonErrorMessage()
    }

    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        // Unlike itemClicked, there is no fallback title here, so an empty name is passed as an
        // empty string.
        router.openChat(roomId, "${user.userName} ${user.lastName}".trim())
    }

    override fun requestData() {
        view.showProgressBar()
        interactor.requestData()
        // The add-chat button is shown only when this is not the client build.
        if (!Settings.IS_CLIENT_APPLICATION)
            view.showAddChatButton()
    }

    override fun reloadData() {
        // No progress bar is shown here, but receivedChatData still hides it when the data
        // arrives.
        interactor.requestData()
    }

}
