/*
 * Declares the Retrofit endpoints for personal training, each a POST with a Gson-serialized JSON
 * body and an RxJava Observable result. Busy time and services parse into lists.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.backend

import io.reactivex.Observable
import okhttp3.ResponseBody
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.ApplyForPersonalLessonRequestBody
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.GetBusyTimeRequestBody
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.GetCoachServicesRequestBody
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PersonalTrainingApiService {

    @POST("/team/get_coach_busy_time/")
    fun getBusyTime(@Body dto: GetBusyTimeRequestBody): Observable<List<BusyTime>>

    @POST("/team/get_coach_services/")
    fun getCoachServices(@Body dto: GetCoachServicesRequestBody): Observable<List<Service>>

    /**
     * Returning Response<ResponseBody> makes a non-2xx status arrive as a normal emission, not as
     * an error, so the caller can branch on the code. The next endpoint takes the same body.
     */
    @POST("/accounts/set_appointment_for_approval/")
    fun setAppointmentForApproval(@Body dto: ApplyForPersonalLessonRequestBody): Observable<Response<ResponseBody>>

    @POST("/team/apply_for_personal_lesson/")
    fun applyForPersonalLesson(@Body dto: ApplyForPersonalLessonRequestBody): Observable<Response<ResponseBody>>

}
