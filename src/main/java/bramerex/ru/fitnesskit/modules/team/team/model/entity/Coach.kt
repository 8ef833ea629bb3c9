package bramerex.ru.fitnesskit.modules.team.team.model.entity

import com.google.gson.annotations.SerializedName
import io.realm.RealmList
import io.realm.RealmObject

/**
 * A coach of the club, as sent by the backend and cached in Realm. The id is the coach's CRM id,
 * used for the chat room and the coach's services.
 */
open class Coach(
    var id: String = "",
    var name: String = "",
    var position: String = "",
    var phone: String = "",
    var email: String = "",
    var text: String = "",
    @SerializedName("image")
    var imageUrl: String = "",
    @SerializedName("working_hours")
    var workingHours: String = "",
    var departments: RealmList<CoachDepartment> = RealmList()
) : RealmObject()
