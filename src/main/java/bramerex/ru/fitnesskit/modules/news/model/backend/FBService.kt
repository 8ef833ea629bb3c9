/*
 * Retrofit endpoint that fetches one page of a page's feed, up to 10 posts, with a fixed field
 * list.
 */
package bramerex.ru.fitnesskit.modules.news.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.news.model.entity.FBPostWrapper
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface FBService {
    /**
     * The offset query parameter is appended to this fixed query string and sets where the page
     * starts.
     */
    @GET("/v2.12/{domain}/feed?access_token=FB_APP_ID%7CFB_APP_SECRET&fields=full_picture,picture,message,id,story,link,created_time&limit=10")
    fun  getWall(@Path("domain") domain: String,
                 @Query("offset") offset: Int
    ) : Observable<FBPostWrapper>
}
