/*
 * Declares the Retrofit endpoints for a lesson's booking state, each sent as a POST with a
 * serialized body and returning an RxJava Observable. One call asks whether a lesson is available
 * for an appointment. The other three apply for, cancel, or check the record status of a group
 * lesson, and all take the same appointment and service body.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.backend

import io.reactivex.Observable

import okhttp3.ResponseBody

import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.ApplyForGroupLessonDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.LessonAvailableDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.LessonAvailableRequestDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface LessonDescriptionApiService {

    @POST("/schedule/lesson_available_v2/")
    fun lessonAvailable(@Body lessonAvailableRequestDto: LessonAvailableRequestDto): Observable<LessonAvailableDto>

    /**
     * Apply and cancel return the raw Response with an untyped body, so callers read the HTTP
     * status themselves; the record-status call wraps a parsed LessonStatus in Response.
     */
    @POST("/schedule/apply_for_group_lesson/")
    fun applyForGroupLesson(@Body groupLessonDto: ApplyForGroupLessonDto): Observable<Response<ResponseBody>>

    @POST("/schedule/cancel_lesson/")
    fun cancelLesson(@Body groupLessonDto: ApplyForGroupLessonDto): Observable<Response<ResponseBody>>

    @POST("/schedule/get_record_status/")
    fun getRecordStatus(@Body groupLessonDto: ApplyForGroupLessonDto): Observable<Response<LessonStatus>>
}
