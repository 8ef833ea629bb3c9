/*
 * Gson request body that sends message text to a chat room given by its numeric id.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.entity

import com.google.gson.annotations.SerializedName

class SendMessageDto(@SerializedName("room_id")
                     var room: Int,
                     @SerializedName("message_body")
                     var message: String)
