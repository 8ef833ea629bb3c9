package bramerex.ru.fitnesskit.app.analytics.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.app.analytics.model.entity.YandexMetricaDeviceIdDto
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Backend calls of the analytics
 */
interface AnalyticsApiService {

    /**
     * Binds the Metrica device id to this device (and to the user, when logged in)
     */
    @POST("/accounts/set_yandex_metrica_device_id/")
    fun setYandexMetricaDeviceId(@Body dto: YandexMetricaDeviceIdDto): Observable<Response<ResponseBody>>
}
