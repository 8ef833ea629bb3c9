/*
 * A Realm row for one lesson. It has no primary key, so nothing stops duplicate rows. Queries
 * select lessons by clubId and by a range on date; startTime and endTime are plain strings kept
 * apart from date. Defaults on every parameter give Realm a no-argument constructor.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.db

import io.realm.RealmObject
import java.util.Date

open class TimeTableLessonModel(var name: String = "",
                                var startTime: String = "",
                                var endTime: String = "",
                                var place: String = "",
                                var descriptionText: String = "",
                                var date: Date = Date(),
                                var coachId: String = "",
                                var color: String = "",
                                var pay: Boolean = false,
                                var availability: Int = AVAILABILITY_UNLIMITED,
                                var serviceId: String = "",
                                var appointmentId: String = "",
                                var appointment: Boolean = false,
                                var tabId: Int = 0,
                                var clubId: Int = 0) : RealmObject() {

    companion object {
        /**
         * Default value of availability for lessons built without one.
         */
        const val AVAILABILITY_UNLIMITED = -1
    }
}
