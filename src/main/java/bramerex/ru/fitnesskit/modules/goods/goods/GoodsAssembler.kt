/*
 * Builds the goods screens by wiring a view fragment to a presenter, an interactor backed by the
 * app database, and a router bound to the same fragment. The category list and the product list
 * get the same wiring, each with its own interactor and presenter types.
 */
package bramerex.ru.fitnesskit.modules.goods.goods

import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsCategoriesInteractorImpl
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsInteractorImpl
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsCategoriesPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.goods.router.GoodsRouterImpl
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsCategoriesFragment
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsFragment

class GoodsAssembler {

    fun assemble(view: GoodsCategoriesFragment) {
        // The database comes from the app component looked up through the fragment's context,
        // which is null until the fragment is attached.
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = GoodsCategoriesInteractorImpl(db)
        val router = GoodsRouterImpl(view)
        val presenter = GoodsCategoriesPresenterImpl(router, interactor)
        // These links are set after construction because the view, presenter and interactor refer
        // to each other in a cycle.
        presenter.setView(view)
        interactor.setOutput(presenter)
        view.setPresenter(presenter)
    }

    fun assembleProducts(view: GoodsFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = GoodsInteractorImpl(db)
        val router = GoodsRouterImpl(view)
        val presenter = GoodsPresenterImpl(router, interactor)
        presenter.setView(view)
        interactor.setOutput(presenter)
        view.setPresenter(presenter)
    }

    fun assembleProduct(productData: ProductData): Fragment {
        return Fragment()
    }
}
