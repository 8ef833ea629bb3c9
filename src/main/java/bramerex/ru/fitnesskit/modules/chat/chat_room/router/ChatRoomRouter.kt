/*
 * Opens a chat by room id and title, or the administrators' chat.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.router

interface ChatRoomRouter {
    fun openChat(roomId: Int, title: String)
    fun openChatWithAdmin()
}
