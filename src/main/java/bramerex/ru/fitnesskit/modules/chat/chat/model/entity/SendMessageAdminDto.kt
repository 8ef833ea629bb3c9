/*
 * Gson request body that sends message_body to a club, with clubId set to 1 when not passed.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.entity

import com.google.gson.annotations.SerializedName

class SendMessageAdminDto(@SerializedName("club_id")
                          var clubId: Int = 1,
                          @SerializedName("message_body")
                          var message: String)
