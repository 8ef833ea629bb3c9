/*
 * Holds a teacher's name, position, image URL and short name as a Realm object nested inside
 * Lesson. Gson reads the short_name key into shortName.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

open class TeacherV2(
    var name: String = "",
    var position: String = "",
    var imageUrl: String = "",
    @SerializedName("short_name")
    var shortName: String = ""
) : RealmObject()
