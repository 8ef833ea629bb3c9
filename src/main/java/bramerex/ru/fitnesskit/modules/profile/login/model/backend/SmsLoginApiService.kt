/*
 * Retrofit interface for the SMS login flow. Each call posts its body and returns an RxJava
 * Observable of the whole Response, so callers can read status codes and headers as well as the
 * body.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.backend

import io.reactivex.Observable
import okhttp3.ResponseBody
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginDto
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginResponse
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.SmsLoginWithClubDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface SmsLoginApiService {

    /**
     * The body is kept as a raw ResponseBody and is not parsed into a type.
     */
    @POST("/accounts/get_secret_code/")
    fun getSecretCode(@Body dto: SmsLoginDto): Observable<Response<ResponseBody>>

    /**
     * Takes the same request type as getSecretCode, but the body is parsed into SmsLoginResponse.
     */
    @POST("/accounts/login_by_sms/")
    fun loginBySms(@Body dto: SmsLoginDto): Observable<Response<SmsLoginResponse>>

    /**
     * The response sets the session cookie (token=...) that later requests send back.
     */
    @POST("/accounts/login_by_sms_to_club/")
    fun loginBySmsToClub(@Body dto: SmsLoginWithClubDto): Observable<Response<SmsLoginResponse>>
}
