/*
 * Gson-mapped profile of a chat room's user; each field has a non-null default, so keys missing
 * from the JSON keep zero, false or empty values.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.model.entity

import com.google.gson.annotations.SerializedName

class UserProfile {

    @SerializedName("club_id")
    var clubId: Int = 0

    @SerializedName("is_admin")
    var isAdmin: Boolean = false

    @SerializedName("id")
    var userId: Int = 0

    @SerializedName("name")
    var userName: String = ""

    @SerializedName("last_name")
    var lastName: String = ""

    @SerializedName("image")
    var userImage: String = ""
}
