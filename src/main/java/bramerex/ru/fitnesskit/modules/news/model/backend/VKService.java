/*
 * Declares the Retrofit endpoints for fetching videos and wall posts. Each call emits the raw JSON
 * response through an RxJava Observable. The access token and API version are fixed in each path,
 * and the remaining parameters are passed per call.
 */
package bramerex.ru.fitnesskit.modules.news.model.backend;

import io.reactivex.Observable;

import org.json.JSONObject;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VKService {
    @GET("/method/video.get?access_token=YOUR_VK_VIDEO_ACCESS_TOKEN&v=5.92")
    Observable<JSONObject> getVideo(@Query("owner_id") int owner_id,
                                    @Query("videos") String videos,
                                    @Query("count") int count);

    @GET("/method/wall.get?access_token=YOUR_VK_WALL_ACCESS_TOKEN&v=5.92")
    Observable<JSONObject> getWall(@Query("domain") String domain,
                                   @Query("count") int count,
                                   @Query("offset") int offset);
}
