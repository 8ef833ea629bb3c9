/*
 * Starts the metrics SDK and posts the SDK's device id to the app's own analytics API at most once
 * per life period. initialize activates the SDK with activity auto-tracking and then calls
 * sendYandexMetricaDeviceId. That method compares now with a timestamp kept in private shared
 * preferences, asks the SDK for the id and posts it on a new thread. Only a successful response
 * writes a fresh timestamp, so a failure keeps the old one and the next call retries.
 * createUserProfileInstance separately reports the club name as a profile attribute.
 */
package bramerex.ru.fitnesskit.app.analytics

import android.app.Application
import android.content.Context
import com.yandex.metrica.AppMetricaDeviceIDListener
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.UserProfile
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.app.analytics.model.entity.YandexMetricaDeviceIdDto
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.ServiceFactory
import java.util.Date

class AnalyticsManager(private val context: Context) {

    fun initialize(application: Application) {
        val config = YandexMetricaConfig.newConfigBuilder(AnalyticsSettings.API_KEY).build()
        YandexMetrica.activate(application.applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(application)
        sendYandexMetricaDeviceId()
    }

    fun persistLastYandexMetrikaTokenDate(date: Date) {
        val editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit()
        // Stored as epoch milliseconds, the same unit that the age check subtracts from the
        // current time.
        editor.putLong(YANDEX_METRIKA_DATE_KEY, date.time)
        editor.apply()
    }

    fun loadLastYandexMetrikaTokenDate(): Long {
        val preferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
        // Returns 0 when nothing is stored yet, so the first check measures the age from the epoch
        // and sends unless LIFE_PERIOD spans that long.
        return preferences.getLong(YANDEX_METRIKA_DATE_KEY, 0)
    }

    fun sendYandexMetricaDeviceId() {
        // The device id is sent again only once the last successful send is older than the life period
        if (Date().time - loadLastYandexMetrikaTokenDate() > AnalyticsSettings.LIFE_PERIOD) {
            YandexMetrica.requestAppMetricaDeviceID(object : AppMetricaDeviceIDListener {
                override fun onError(reason: AppMetricaDeviceIDListener.Reason) {
                    ErrorHandler().handle(reason.name)
                    ErrorHandler().handle(reason.toString())
                }

                override fun onLoaded(deviceId: String?) {
                    // A null id is dropped without a request or a timestamp, so a later call asks
                    // again.
                    deviceId?.let {
                        // No observeOn follows, so the result handlers, including the preference
                        // write, run on whatever thread delivers the response.
                        ServiceFactory.getAnalyticsApiService().setYandexMetricaDeviceId(YandexMetricaDeviceIdDto(it)).subscribeOn(Schedulers.newThread())
                            .subscribeBy(onError = {
                                ErrorHandler().handle(it)
                            }, onNext = {
                                when(it.isSuccessful) {
                                    true -> persistLastYandexMetrikaTokenDate(Date())
                                    // Any unsuccessful status is reported with its code, and the
                                    // timestamp stays unchanged.
                                    false -> ErrorHandler().handle("Yandex metrica response error code " + it.code())
                                }
                            })
                    }
                }
            })
        }
    }

    fun createUserProfileInstance(clubName: String) {
        // The profile carries one custom string attribute, keyed by the settings name, with the
        // club name as its value.
        val userProfile = UserProfile.newBuilder().apply(Attribute.customString(AnalyticsSettings.CLUB_NAME_PROFILE_ATTRIBUTE).withValue(clubName)).build()
        YandexMetrica.reportUserProfile(userProfile)
    }

    companion object {
        const val YANDEX_METRIKA_DATE_KEY = "YANDEX_METRIKA_DATE_KEY"
        const val STORAGE_NAME = "YandexMetrikaTokenDate"
    }
}
