/*
 * Declares the Retrofit endpoint for a club's coach list; the leading slash makes the path resolve
 * from the backend host's root.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.backend;

import java.util.List;

import bramerex.ru.fitnesskit.modules.team.team.model.entity.Coach;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface TeamWebDataStore {
    @GET("/team/get/{clubId}/")
    Call<List<Coach>> getTeam(@Path("clubId") int clubId);
}
