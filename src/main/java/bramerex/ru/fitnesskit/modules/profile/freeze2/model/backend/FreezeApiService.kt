/*
 * Retrofit declaration of the freeze request, which posts a FreezeBody to the accounts freeze path
 * and emits the raw response body.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.backend

import io.reactivex.Observable

import okhttp3.ResponseBody

import bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity.FreezeBody

import retrofit2.http.Body
import retrofit2.http.POST

interface FreezeApiService {

    @POST("/accounts/freeze/")
    fun freezeMemebership(@Body body: FreezeBody): Observable<ResponseBody>
}
