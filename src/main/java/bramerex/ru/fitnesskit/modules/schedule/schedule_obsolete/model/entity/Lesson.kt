/*
 * Holds one scheduled lesson as a Realm-persisted object that Gson can also fill from JSON, with
 * @SerializedName mapping the snake_case keys to these properties. Every constructor parameter has
 * a default, so Kotlin generates the no-argument constructor that Realm needs. type defaults to
 * GROUP's code 0, and date defaults to the epoch.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.util.Date

open class Lesson(
        var name: String = "",

        var startTime: String = "",

        var endTime: String = "",

        var teacher: String = "",

        var place: String = "",

        @SerializedName("description")
        var descriptionText: String = "",

        var weekDay: Int = 1,

        var type: Int = LessonType.GROUP.type,

        @SerializedName("teacher_v2")
        var teacher_V2: TeacherV2? = null,

        var color: String = "",

        var pay: Boolean = false,

        var availability: Int = AVAILABILITY_UNLIMITED,

        @SerializedName("service_id")
        var serviceId: String = "",

        @SerializedName("appointment_id")
        var appointmentId: String = "",

        var appointment: Boolean = false,

        @SerializedName("date")
        var date: Date = Date(0)
) : RealmObject() {

    /**
     * Returns the nested teacher, or a fresh empty TeacherV2 when it is null, so callers never get
     * null. The fallback is not stored back into teacher_V2.
     */
    fun get_teacher_V2(): TeacherV2 {
        return teacher_V2 ?: TeacherV2()
    }

    companion object {
        /**
         * The value -1 marks a lesson with no availability limit and is the default for
         * availability.
         */
        const val AVAILABILITY_UNLIMITED = -1
    }
}
