package bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto

import com.google.gson.annotations.SerializedName

/**
 * A lesson as sent by the backend; the date is a yyyy-MM-dd string.
 */
class TimeTableLessonDTO(
        val name: String?,
        val startTime: String?,
        val endTime: String?,
        val place: String?,
        @SerializedName("description") val descriptionText: String?,
        val date: String?,
        @SerializedName("coach_id") val coachId: String?,
        val color: String?,
        val pay: Boolean?,
        val availability: Int?,
        @SerializedName("service_id") val serviceId: String?,
        @SerializedName("appointment_id") val appointmentId: String?,
        val appointment: Boolean?,
        @SerializedName("tab_id") val tabId: Int?
)
