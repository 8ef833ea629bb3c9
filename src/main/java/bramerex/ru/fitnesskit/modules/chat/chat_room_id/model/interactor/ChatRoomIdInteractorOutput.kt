package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor

import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData

interface ChatRoomIdInteractorOutput {
    fun getChatRoomSuccess(roomId: Int, user: UserProfileData)
    /**
     * The user has no chat room because they do not use the mobile app.
     */
    fun getChatErrorUserNotFound()
    /**
     * Any other failure, as opposed to the user simply having no chat room.
     */
    fun error()
}
