package bramerex.ru.fitnesskit.modules.schedule.timetable.model.backend

import io.reactivex.Observable

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TimeTableDTO

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Lessons, branches and trainers of a club for the dates from startDate up to endDate
 * (yyyy-MM-dd).
 */
interface TimeTableApiService {

    /**
     * Dates are plain strings, so callers must format them as yyyy-MM-dd themselves.
     */
    @GET("/schedule/get_timetable/{clubId}/")
    fun getTimeTable(@Path("clubId") clubId: Int,
                     @Query("start_date") startDate: String,
                     @Query("end_date") endDate: String): Observable<TimeTableDTO>
}
