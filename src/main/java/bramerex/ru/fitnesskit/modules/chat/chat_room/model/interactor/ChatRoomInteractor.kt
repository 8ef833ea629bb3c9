/*
 * Contract for the interactor that loads chat room data on request.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor

interface ChatRoomInteractor {
    fun requestData()
}
