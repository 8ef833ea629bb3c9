/*
 * Starts the chat room lookup for the given userCrmId.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor

interface ChatRoomIdInteractor {
    fun requestChatRoomId(userCrmId: String)
}
