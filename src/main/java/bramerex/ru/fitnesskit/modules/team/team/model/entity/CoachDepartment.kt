/*
 * Realm-stored department of a coach; Gson fills name from the JSON key "value".
 */
package bramerex.ru.fitnesskit.modules.team.team.model.entity

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

open class CoachDepartment(
    @SerializedName("value")
    var name: String = "",
    var position: String = ""
) : RealmObject()
