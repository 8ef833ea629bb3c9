package bramerex.ru.fitnesskit.modules.profile.inputdata.model.backend

import io.reactivex.Observable
import okhttp3.MultipartBody
import okhttp3.RequestBody
import bramerex.ru.fitnesskit.modules.profile.login.model.entity.UserDto
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * Name, last name and gender are non-null and always sent; only image, email and birth date may be
 * absent. The Response wrapper exposes the status code too.
 */
interface UserDataApiService {

    /**
     * Null parts (no new image, empty email or birth date) are left out of the request; the birth
     * date is sent as yyyy-MM-dd.
     */
    @Multipart
    @POST("/accounts/change_user_data/")
    fun changeUserData(@Part image: MultipartBody.Part?,
                       @Part("name") name: RequestBody,
                       @Part("last_name") lastName: RequestBody,
                       @Part("gender") gender: RequestBody,
                       @Part("email") email: RequestBody?,
                       @Part("birth_date") birthDate: RequestBody?): Observable<Response<UserDto>>
}
