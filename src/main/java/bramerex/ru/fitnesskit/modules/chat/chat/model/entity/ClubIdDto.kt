package bramerex.ru.fitnesskit.modules.chat.chat.model.entity

import com.google.gson.annotations.SerializedName

/**
 * Serialized as {"club_id": ...}.
 */
class ClubIdDto(
        @SerializedName("club_id")
        val clubId: Int)
