package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.entity

import com.google.gson.annotations.SerializedName

/**
 * **Data transfer object** для отмены записи на занятие
 */
class CancelLessonDto(@SerializedName("appointment_id") val appointmentId: String)
