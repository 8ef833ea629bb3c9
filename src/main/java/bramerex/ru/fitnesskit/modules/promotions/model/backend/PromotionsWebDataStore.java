package bramerex.ru.fitnesskit.modules.promotions.model.backend;

import java.util.List;

import bramerex.ru.fitnesskit.modules.promotions.model.entity.Promotion;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

/**
 * Promotions of one club, keyed by the club id in the path.
 */
public interface PromotionsWebDataStore {

    /**
     * Returns a Call, not an Observable, so the caller has to execute or enqueue it itself.
     */
    @GET("/promotions/get/{clubId}/")
    Call<List<Promotion>> getPromotions(@Path("clubId") int clubId);
}
