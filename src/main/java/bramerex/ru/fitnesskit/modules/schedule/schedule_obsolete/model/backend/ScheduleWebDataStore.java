/*
 * Retrofit interface for three schedule endpoints, each taking the club id as a path segment and
 * returning a list of lessons. The methods only build calls; nothing runs until a caller enqueues
 * or executes them.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.backend;

import java.util.List;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity.Lesson;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface ScheduleWebDataStore {

    @GET("/schedule/get_group_lessons_v2/{clubId}/")
    Call<List<Lesson>> getSchedule(@Path("clubId") int clubId);

    @GET("/schedule/get_sections_v2/{clubId}/")
    Call<List<Lesson>> getSections(@Path("clubId") int clubId);

    @GET("/schedule/get_martial_arts_v2/{clubId}/")
    Call<List<Lesson>> getMartialArts(@Path("clubId") int clubId);
}
