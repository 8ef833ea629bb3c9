package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.backend

import io.reactivex.Observable
import okhttp3.ResponseBody
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.entity.CancelLessonDto
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.entity.ScheduledLesson
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The user's booked group lessons and personal lesson requests; the cancel calls return the whole
 * Response so the caller can check the status code.
 */
interface ScheduledLessonsApiService {

    /**
     * Not wrapped in Response, so a non-2xx reply arrives as an error, unlike in the cancel calls.
     */
    @GET("/schedule/get_scheduled_lessons/")
    fun getScheduledLessons(): Observable<List<ScheduledLesson>>

    @POST("/schedule/cancel_lesson/")
    fun cancelLesson(@Body dto: CancelLessonDto): Observable<Response<ResponseBody>>

    /**
     * Takes the same CancelLessonDto as cancelLesson; only the endpoint differs.
     */
    @POST("/accounts/cancel_appointment_for_approval/")
    fun cancelNotApprovedLesson(@Body dto: CancelLessonDto): Observable<Response<ResponseBody>>
}
