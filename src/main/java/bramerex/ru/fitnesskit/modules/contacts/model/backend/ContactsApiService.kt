package bramerex.ru.fitnesskit.modules.contacts.model.backend

import io.reactivex.Observable
import okhttp3.ResponseBody
import bramerex.ru.fitnesskit.modules.chat.chat.model.entity.ClubIdDto
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ContactsApiService {

    /**
     * Moves the logged-in user to another club; the caller reads only the status code.
     */
    @POST("/accounts/change_club/")
    fun changeClub(@Body clubIdDto: ClubIdDto): Observable<Response<ResponseBody>>
}
