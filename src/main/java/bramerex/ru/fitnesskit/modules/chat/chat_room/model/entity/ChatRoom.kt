/*
 * Gson-mapped chat room holding the room id, user profile and last message; nested objects default
 * to empty instances.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.model.entity

import com.google.gson.annotations.SerializedName

class ChatRoom {
    @SerializedName("id")
    var roomId: Int = 0

    @SerializedName("user")
    var userProfile: UserProfile = UserProfile()

    @SerializedName("last_message")
    var lastMessage: LastMessage = LastMessage()

}
