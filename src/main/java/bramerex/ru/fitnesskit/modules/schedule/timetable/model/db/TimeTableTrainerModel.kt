/*
 * A Realm trainer record whose primary key crmId must be unique. Every field defaults to an empty
 * string, giving Realm a no-argument constructor.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TimeTableTrainerModel(
        @PrimaryKey
        var crmId: String = "",
        var fullName: String = "",
        var name: String = "",
        var lastName: String = "",
        var position: String = "",
        var imageUrl: String = "",
        var descriptionText: String = ""
) : RealmObject()
