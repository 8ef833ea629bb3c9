/*
 * Implements the category presenter: requestCategories passes the request to the interactor, which
 * answers through receiveCategories as its output. That answer stores the names and refreshes the
 * view, and a tap routes to that category's product list.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsCategoriesInteractor
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsCategoriesInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.goods.router.GoodsRouter

class GoodsCategoriesPresenterImpl(
    val router: GoodsRouter,
    interactor: GoodsCategoriesInteractor
) :
    GoodsCategoriesPresenter(interactor),
    GoodsCategoriesInteractorOutput {

    override fun requestCategories() {
        interactor.requestCategories()
    }

    override fun categoryTapped(index: Int) {
        // index is the tapped row and must lie inside the current data list; the view supplies the
        // seller id that is passed on.
        router.showCategoryProducts(data[index], view.getSellerId())
    }

    override fun receiveCategories(categories: List<String>) {
        // data is replaced before updateView so the view reads the new count and rows.
        data = categories
        view?.updateView()
    }

}
