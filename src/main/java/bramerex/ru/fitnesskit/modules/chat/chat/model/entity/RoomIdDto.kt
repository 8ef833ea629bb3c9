/*
 * Gson body that carries a room id under the key room_id.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.entity

import com.google.gson.annotations.SerializedName

class RoomIdDto (
        @SerializedName("room_id")
        var roomId: Int)
