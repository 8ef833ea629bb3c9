package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * **Data transfer object** для персонального занятия
 * @see Coach
 */
class ScheduledLesson(val name: String,
                      val date: Date,
                      @SerializedName(value = "start_time") val startTime: String,
                      @SerializedName(value = "end_time") val endTime: String,
                      @SerializedName(value = "appointment_id") val appointmentId: String,
                      val place: String,
                      @SerializedName(value = "is_approved") val isApproved: Boolean,
                      val coach: Coach,
                      val type: String,
                      val color: String,
                      val description: String,
                      @SerializedName(value = "available_slots") val availability: Int)
