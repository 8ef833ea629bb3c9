/*
 * Declares the contract of a category-list presenter whose list data is category names, adding a
 * request to load them and a handler for a tapped row index.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.presenter

import bramerex.ru.fitnesskit.base.BaseListPresenter
import bramerex.ru.fitnesskit.modules.goods.goods.model.interactor.GoodsCategoriesInteractor
import bramerex.ru.fitnesskit.modules.goods.goods.view.GoodsCategoriesView

abstract class GoodsCategoriesPresenter(interactor: GoodsCategoriesInteractor) :
    BaseListPresenter<GoodsCategoriesView, GoodsCategoriesInteractor, String>(interactor) {

    public abstract fun requestCategories()

    public abstract fun categoryTapped(index: Int)

}
