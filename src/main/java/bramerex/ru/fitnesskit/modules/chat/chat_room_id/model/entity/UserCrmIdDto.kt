/*
 * Gson request body that sends the given CRM id under the key user_crm_id.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.entity

import com.google.gson.annotations.SerializedName

class UserCrmIdDto (@SerializedName("user_crm_id") val userCrmId: String)
