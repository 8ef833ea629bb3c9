/*
 * Carries a device id that Gson serializes under the key yandex_metrica_device_id.
 */
package bramerex.ru.fitnesskit.app.analytics.model.entity

import com.google.gson.annotations.SerializedName

class YandexMetricaDeviceIdDto(
        @SerializedName("yandex_metrica_device_id")
        val deviceId: String
)
