/*
 * Runs the three SMS login calls to the server and turns each response into one callback on the
 * interactor output. Each call builds a DTO, sends it through the SMS login service on a new
 * thread, and handles the result on the main thread. A successful code check passes the returned
 * user to saveUser. saveUser fills the User singleton, has the user manager persist it and
 * refreshes the FCM token. A login is reported as successful only when saveUser returns true.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.interactor

import android.content.Context
import android.util.Log
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.fcm.FcmTokenManager
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginDto
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginResponse
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginWithClubDto
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.user.UserManager
import retrofit2.Response

class SmsLoginInteractorImpl(
        db: DB?,
        private val fcmTokenManager: FcmTokenManager,
        private val userManager: UserManager,
        private val analyticsManager: AnalyticsManager
) : SmsLoginInteractor(db) {

    companion object {
        val TAG: String = "SmsLoginInteractorImpl"
    }

    override fun requestSmsCode(phone: String) {

        val dto = SmsLoginDto(
                phone = phone
        )

        val service = ServiceFactory.getSmsLoginApiService()
        // The request runs on a new thread and results arrive on the main thread, so output
        // callbacks can update the UI directly.
        val observable = service.getSecretCode(dto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        // A non-2xx HTTP response arrives here through onNext as an unsuccessful Response; only
        // transport failures and exceptions reach onError.
        observable.subscribeBy(
                onNext = { result ->
                    if (result.isSuccessful) {
                        interactorOutput.successRequestSmsCode()
                        Log.d(TAG, result.toString())
                        Log.d(TAG, "successRequestSmsCode")
                    } else {
                        Log.e(TAG, result.body().toString())
                        Log.e(TAG, result.code().toString())
                        Log.e(TAG, result.toString())
                        interactorOutput.errorRequestSmsCode()
                    }
                },
                onError = {
                    interactorOutput.errorRequestSmsCode()
                    ErrorHandler().handle(it)
                }
        )
    }

    /**
     * Only a successful response that contains a user leads to successLogin. An HTTP failure leads
     * to wrongSmsCode, and a thrown error leads to networkError.
     */
    override fun checkSmsCode(phone: String, code: String, context: Context) {

        val dto = SmsLoginDto(
                phone = phone,
                code = code
        )

        val service = ServiceFactory.getSmsLoginApiService()
        val observable = service.loginBySms(dto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeBy(
                onNext = { result: Response<SmsLoginResponse> ->
                    if (result.isSuccessful) {
                        // When saveUser fails, it has already reported a network error itself. The
                        // device id line below runs whenever the HTTP response is successful,
                        // whether or not saving succeeded.
                        if (saveUser(result.body())) interactorOutput.successLogin()
                        analyticsManager.sendYandexMetricaDeviceId()
                    } else {
                        // Every unsuccessful HTTP status is treated as a wrong code, whatever the
                        // status is.
                        interactorOutput.wrongSmsCode()
                    }
                },
                onError = {
                    interactorOutput.networkError()
                    ErrorHandler().handle(it)
                }
        )
    }

    override fun checkSmsCodeForClub(phone: String, code: String) {

        // The club id is read from the database at call time, so the login targets whichever club
        // is selected at that moment.
        val selectedClubId: Int = db.getSelectedClub().club.id

        val dto = SmsLoginWithClubDto(
                phone = phone,
                code = code,
                clubId = selectedClubId
        )

        val service = ServiceFactory.getSmsLoginApiService()
        val observable = service.loginBySmsToClub(dto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeBy(
                onNext = { result: Response<SmsLoginResponse> ->
                    if (result.isSuccessful) {
                        // Here the device id is sent only from inside saveUser, so it goes out
                        // only when a user was returned.
                        if (saveUser(result.body())) interactorOutput.successLogin()
                    } else {
                        interactorOutput.wrongSmsCode()
                    }
                },
                onError = {
                    interactorOutput.networkError()
                    ErrorHandler().handle(it)
                }
        )
    }

    /**
     * Copies the server user into the User singleton, persists it and refreshes the FCM token; a
     * missing user is reported as a network error and gives false, so the caller reports no login.
     */
    private fun saveUser(body: SmsLoginResponse?): Boolean {
        // A missing body and a body without a user are handled the same way.
        val userDto = body?.getUser()
        if (userDto == null) {
            ErrorHandler().handle("User is null, but it must exist")
            interactorOutput.networkError()
            return false
        }

        // Обновим данные по пользователю
        User.getInstance().setAuthenticated(true)
        User.getInstance().setName(userDto.name ?: "")
        User.getInstance().setLastName(userDto.lastName ?: "")
        User.getInstance().setGender(userDto.gender ?: "")
        User.getInstance().setEmail(userDto.email ?: "")
        User.getInstance().setImageURL(userDto.imageURL ?: "")
        // yyyy-mm-dd -> dd.mm.yyyy
        val date = userDto.birthDate ?: ""
        // Example: 1990-04-07 splits into 1990, 04 and 07 and is stored as 07.04.1990.
        if (date.isNotEmpty()) {
            val parts = date.split("-")
            User.getInstance().setBirthDate(parts[2] + "." + parts[1] + "." + parts[0])
        } else {
            User.getInstance().setBirthDate("")
        }

        // This is called only after every User field above has been updated.
        userManager.persistUser()
        userManager.constructUser()

        // The FCM token is invalidated on the backend and then sent, in that order, after the user
        // is marked as authenticated.
        fcmTokenManager.invalidateTokenOnBackend()
        fcmTokenManager.send()
        analyticsManager.sendYandexMetricaDeviceId()
        return true
    }
}
