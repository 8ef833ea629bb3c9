/*
 * Connects the categories view, interactor and router. It asks the interactor for goods, stores
 * each received CategoryData on the view and shows its mapped items. It resolves clicked items
 * back to their data for navigation.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractor
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoriesProductsMapper
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoryItem
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.ProductItem
import bramerex.ru.fitnesskit.modules.goods.categories_v2.router.CategoriesRouter
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesView

class CategoriesPresenterImpl(
        interactor: CategoriesInteractor,
        private val mapper: CategoriesProductsMapper,
        private val router: CategoriesRouter
) : BasePresenter<CategoriesView, CategoriesInteractor>(interactor), CategoriesPresenter, CategoriesInteractorOutput {

    override fun requestData() {
        // The progress bar shown here is hidden in receiveData, which the interactor reaches on
        // each path, including the error path.
        view.showProgressBar()
        interactor.requestGoods(view.sellerId)
    }

    /**
     * Redisplays the category the view already holds, without a request. Nothing happens when it
     * is null.
     */
    override fun initFromCategory() {
        view.category?.also { view.showData(mapper.map(it)) }
    }

    override fun receiveData(category: CategoryData) {
        view?.category = category
        view?.showData(mapper.map(category))
        view?.hideProgressBar()
    }

    override fun categoryClicked(item: CategoryItem) {
        // Matches by title, so if two child categories share a name, the first one is opened.
        val category = view.category?.childCategories?.firstOrNull { it.category == item.title }

        category?.also { router.openNextCategory(it, view.sellerId) }
    }

    override fun productClicked(item: ProductItem) {
        // Products are likewise found by name, so the first product with that name wins.
        val product = view.category?.products?.firstOrNull { it.name == item.title }

        product?.also { router.openProduct(product, view.sellerId) }
    }
}
