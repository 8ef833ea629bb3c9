/*
 * Wraps a device id that Gson writes under the "device_id" JSON key.
 */
package bramerex.ru.fitnesskit.modules.messages.model.entity

import com.google.gson.annotations.SerializedName

class DeviceIdDto(
        @SerializedName("device_id")
        val deviceId: Int
)
