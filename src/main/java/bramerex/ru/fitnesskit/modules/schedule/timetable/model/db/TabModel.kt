/*
 * A Realm-stored schedule tab, unique by id, that loadTabs filters by clubId.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class TabModel(
        @PrimaryKey
        var id: Int = 0,
        var clubId: Int = 0,
        var name: String = "") : RealmObject()
