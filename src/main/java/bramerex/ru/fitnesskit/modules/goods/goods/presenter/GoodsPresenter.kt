/*
 * Declares the contract of a product-list presenter whose rows are ProductData items, adding a
 * category-scoped product request and a tap handler by row index.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import bramerex.ru.fitnesskit.base.BaseListPresenter
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsInteractor
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsView

abstract class GoodsPresenter(interactor: GoodsInteractor) : BaseListPresenter<GoodsView, GoodsInteractor, ProductData>(interactor) {

    public abstract fun requestProducts(category: String)

    public abstract fun productTapped(index: Int)

}
