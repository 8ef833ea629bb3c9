/*
 * Performs goods navigation by building the target fragment from its arguments and handing it to
 * the hosting view's fragmentNavigator.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsFragment
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment

class GoodsRouterImpl(val fragment: BaseView) : GoodsRouter {

    override fun showCategoryProducts(category: String, sellerId: String) {
        // GoodsFragment stores category and sellerId as arguments and reads them back when it
        // loads.
        fragment.fragmentNavigator.changeFragment(GoodsFragment.newInstance(category, sellerId))
    }

    override fun showProduct(data: ProductData, sellerId: String) {
        fragment.fragmentNavigator.changeFragment(GoodsProductFragment.newInstance(data, sellerId))
    }

}
