/*
 * Request body for the apply, cancel and record-status calls, naming an appointment and an
 * optional service.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto

import com.google.gson.annotations.SerializedName

data class ApplyForGroupLessonDto(
        @SerializedName("appointment_id") val appointmentId: String,
        @SerializedName("service_id") val serviceId: String = ""
)
