/*
 * Availability answer for a lesson, with snake_case keys mapped through SerializedName. The slot
 * count and the three error fields are nullable, so callers must handle their absence.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto

import com.google.gson.annotations.SerializedName

class LessonAvailableDto(
    val access: Boolean = false,
    val price: Float = 0.0f,
    @SerializedName("available_slots") val availableSlots: Int?,
    @SerializedName("error_code") val errorCode: Int?,
    @SerializedName("error_message") val errorMessage: String?,
    @SerializedName("error_message_full") val errorMessageFull: String?,
    @SerializedName("hide_appointment_button") val shouldHideAppointmentButton: Boolean = false
)
