package bramerex.ru.fitnesskit.modules.chat.chat_room.model.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * Gson target for a room's last message; defaults stand in for absent fields.
 */
class LastMessage {
    var id: Int = 0

    var text: String = ""

    @SerializedName("user")
    var userId: Int = 0

    /**
     * Falls back to creation time when the JSON has no date, so a missing date reads as now.
     */
    var date: Date = Date()

    @SerializedName("is_read")
    var isRead: Boolean = false
}
