/*
 * SMS login body that also carries the selected club's id, which Gson writes under the key
 * club_id.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.entity

import com.google.gson.annotations.SerializedName

class SmsLoginWithClubDto(
        var phone: String = "",
        var code: String = "",
        @SerializedName("club_id") var clubId: Int
)
