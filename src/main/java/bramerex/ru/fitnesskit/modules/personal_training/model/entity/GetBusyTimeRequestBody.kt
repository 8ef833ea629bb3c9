/*
 * Request body asking for a coach's busy intervals on one date within one club.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.entity

import com.google.gson.annotations.SerializedName

class GetBusyTimeRequestBody (
    @SerializedName("coach_id")
    val coachId: String,

    @SerializedName("date")
    val date: String,

    @SerializedName("club_id")
    val clubId: Int

)
