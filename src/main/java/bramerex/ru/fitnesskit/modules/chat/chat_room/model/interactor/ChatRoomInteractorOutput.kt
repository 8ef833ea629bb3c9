package bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor

import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomData

interface ChatRoomInteractorOutput {
    fun receivedChatData(chatRoomsData: MutableList<ChatRoomData>)
    /**
     * A client picked in the client search, whose chat room should be opened.
     */
    fun receivedClientId(clientId: String)
    /**
     * Covers any failed request; no detail is passed on.
     */
    fun error()
}
