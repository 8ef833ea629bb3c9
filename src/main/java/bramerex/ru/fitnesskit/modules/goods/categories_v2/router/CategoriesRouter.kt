/*
 * Navigation contract for the categories screen. It opens a deeper category level or a product,
 * and each call carries the seller id along.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.router

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

interface CategoriesRouter {
    fun openNextCategory(categoryData: CategoryData, sellerId: String)
    fun openProduct(productData: ProductData, sellerId: String)
}
