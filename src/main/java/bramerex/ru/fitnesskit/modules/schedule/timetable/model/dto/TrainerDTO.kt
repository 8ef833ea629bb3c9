package bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto

import com.google.gson.annotations.SerializedName

/**
 * A trainer of the timetable; lessons refer to it by crm id.
 */
class TrainerDTO(
        @SerializedName("crm_id") val crmId: String?,
        @SerializedName("full_name") val fullName: String?,
        val name: String?,
        @SerializedName("last_name") val lastName: String?,
        val position: String?,
        @SerializedName("image") val imageUrl: String?,
        @SerializedName("description") val descriptionText: String?
)
