/*
 * Navigates by handing a newly built fragment to the given view's fragment navigator. The seller
 * id is passed through unchanged, so every following screen stays scoped to the same seller.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment

class CategoriesRouterImpl(val fragment: BaseView) : CategoriesRouter {

    /**
     * Pushes another CategoriesFragment for the chosen child, so the same screen repeats one tree
     * level deeper.
     */
    override fun openNextCategory(categoryData: CategoryData, sellerId: String) {
        fragment.fragmentNavigator.changeFragment(CategoriesFragment.newInstance(categoryData, sellerId))
    }

    /**
     * Opens the product description screen for the chosen product.
     */
    override fun openProduct(productData: ProductData, sellerId: String) {
        fragment.fragmentNavigator.changeFragment(GoodsProductFragment.newInstance(productData, sellerId))
    }
}
