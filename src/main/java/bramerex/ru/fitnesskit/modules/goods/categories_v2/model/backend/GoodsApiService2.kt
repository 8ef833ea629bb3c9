/*
 * Declares a Retrofit POST to a path keyed by the club id, whose response is parsed into one
 * Category root.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity.Category
import retrofit2.http.POST
import retrofit2.http.Path

interface GoodsApiService2 {

    @POST("/goods/get_goods_and_services_v2/{selectedClubId}/")
    fun getProducts(@Path("selectedClubId") clubId: Int): Observable<Category>
}
