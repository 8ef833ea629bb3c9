/*
 * Request body for a coach's services, which Gson serializes with club_id and coach_id keys.
 */
package bramerex.ru.fitnesskit.modules.team.coach_services.entity

import com.google.gson.annotations.SerializedName

class CoachServicesRequestDto(
        @SerializedName("club_id")
        val clubId: Int,
        @SerializedName("coach_id")
        val coachId: String
)
