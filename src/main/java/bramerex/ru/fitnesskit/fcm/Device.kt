package bramerex.ru.fitnesskit.fcm

import com.google.gson.annotations.SerializedName

/**
 * Body of the device registration: the device id and its FCM token.
 */
class Device(
        @SerializedName("device_id")
        val deviceId: String,
        @SerializedName("token")
        val token: String
)
