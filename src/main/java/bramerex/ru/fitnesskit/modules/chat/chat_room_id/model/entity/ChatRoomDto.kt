/*
 * Gson response model pairing the room id from JSON key room_id with a user profile.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.entity

import com.google.gson.annotations.SerializedName

import bramerex.ru.fitnesskit.modules.chat.chat_room.model.entity.UserProfile

class ChatRoomDto(@SerializedName("room_id") val roomId: Int,
                  val user: UserProfile)
