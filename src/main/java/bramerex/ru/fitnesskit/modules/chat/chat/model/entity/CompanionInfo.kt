/*
 * Profile of a chat companion mapped by Gson. The snake_case keys last_name, birth_date and crm_id
 * fill lastName, birthDate and crmId.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.entity

import com.google.gson.annotations.SerializedName

class CompanionInfo(val name: String = "",
                    @SerializedName("last_name")
                    val lastName: String = "",
                    val phone: String = "",
                    val email: String = "",
                    val image: String = "",
                    @SerializedName("birth_date")
                    val birthDate: String? = "",
                    val gender: String = "",
                    @SerializedName("crm_id")
                    val crmId: String = ""
) {
}
