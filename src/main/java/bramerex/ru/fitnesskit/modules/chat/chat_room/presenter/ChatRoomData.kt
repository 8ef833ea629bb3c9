/*
 * One chat list row: room id, user profile and an optional last message.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

class ChatRoomData(
    var roomId: Int = 0,
    var userProfile: UserProfileData = UserProfileData(),
    var lastMessage: LastMessageData? = LastMessageData()
)
