/*
 * Declares the Retrofit endpoint that fetches the client's full profile as one RxJava Observable
 * of AccountResponse.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.AccountResponse
import retrofit2.http.GET

interface AccountApiService {

    @GET("/accounts/get_full_client_profile/")
    fun getFullProfile(): Observable<AccountResponse>

}
