/*
 * Carries the JSON "Entry" flag returned by the record-status request.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity

import com.google.gson.annotations.SerializedName

data class LessonStatus(
    @SerializedName("Entry")
    val entry: Boolean
)
