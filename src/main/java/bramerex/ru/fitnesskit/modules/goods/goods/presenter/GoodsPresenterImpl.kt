/*
 * Implements the product presenter: requestProducts asks the interactor for one category's goods,
 * and the interactor answers through receiveProductsData. That answer stores the list and
 * refreshes the view, and a tap opens the product's page through the router.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsInteractor
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.goods.router.GoodsRouter

class GoodsPresenterImpl(
    val router: GoodsRouter,
    interactor: GoodsInteractor
) :
    GoodsPresenter(interactor),
    GoodsInteractorOutput {

    override fun requestProducts(category: String) {
        interactor?.requestGoods(category)
    }

    override fun productTapped(index: Int) {
        // Passes the item at the tapped row together with the seller id taken from the view.
        router.showProduct(getData(index), view.getSellerId())
    }

    override fun receiveProductsData(data: List<ProductData>) {
        this.data = data
        view?.updateView()
    }

}
