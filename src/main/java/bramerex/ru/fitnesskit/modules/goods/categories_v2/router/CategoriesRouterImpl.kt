package bramerex.ru.fitnesskit.modules.goods.categories_v2.router

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment

class CategoriesRouterImpl(val fragment: BaseView) : CategoriesRouter {

    override fun openNextCategory(categoryData: CategoryData, sellerId: String) {
        // Opens another CategoriesFragment for the child category; the seller id is passed on
        // unchanged.
        fragment.fragmentNavigator.changeFragment(CategoriesFragment.newInstance(categoryData, sellerId) as Fragment)
    }

    override fun openProduct(productData: ProductData, sellerId: String) {
        // The cast relies on the fragment returned by newInstance being a Fragment subclass.
        fragment.fragmentNavigator.changeFragment(GoodsProductFragment.newInstance(productData, sellerId) as Fragment)
    }
}
