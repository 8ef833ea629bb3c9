/*
 * Request body asking about availability for one appointment, sent as appointment_id.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto

import com.google.gson.annotations.SerializedName

data class LessonAvailableRequestDto(@SerializedName("appointment_id") val appointmentId: String)
