/*
 * Request body asking which services a coach offers in a given club.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.entity

import com.google.gson.annotations.SerializedName

class GetCoachServicesRequestBody (
    @SerializedName("coach_id")
    val coachId: String,

    @SerializedName("club_id")
    val clubId: Int

)
