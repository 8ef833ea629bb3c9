/*
 * Navigation actions the goods presenters call: open a category's product list, or open one
 * product.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.router

import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

interface GoodsRouter {

    fun showCategoryProducts(category: String, sellerId: String)

    fun showProduct(data: ProductData, sellerId: String)

}
