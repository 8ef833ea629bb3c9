package bramerex.ru.fitnesskit.modules.goods.goods.model.backend

import io.reactivex.Observable
import bramerex.ru.fitnesskit.modules.goods.goods.model.entity.Product
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Flat product list of a club; categories are derived from Product.category.
 */
interface GoodsApiService {

    /**
     * clubId fills the path, and the trailing slash is part of the route.
     */
    @GET("/goods/get_goods_and_services/{clubId}/")
    fun getProducts(@Path("clubId") clubId: Int): Observable<MutableList<Product>>
}
