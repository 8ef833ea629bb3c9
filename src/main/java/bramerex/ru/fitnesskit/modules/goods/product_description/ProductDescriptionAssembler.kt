/*
 * Builds the product description screen's parts for a fragment and links them: the interactor gets
 * the app database, the router navigates from that fragment, and the presenter joins the two. The
 * fragment calls this from initPresenter.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractorImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouterImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.presenter.ProductDescriptionPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.product_description.view.GoodsProductFragment

class ProductDescriptionAssembler {

    fun assemble(view: GoodsProductFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = ProductDescriptionInteractorImpl(db)
        val router = ProductDescriptionRouterImpl(view, view.fragmentNavigator)
        val presenter = ProductDescriptionPresenterImpl(router, interactor)
        // Links run both ways: the presenter holds the view, the interactor reports to the
        // presenter, and the view's presenter is set last so its clicks reach a fully linked
        // presenter.
        presenter.setView(view)
        interactor.setOutput(presenter)
        view.presenter = presenter
    }
}
