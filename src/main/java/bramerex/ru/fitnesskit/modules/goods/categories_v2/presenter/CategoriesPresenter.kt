package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoryItem
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.ProductItem

interface CategoriesPresenter {

    /**
     * Requests the seller's goods, unlike initFromCategory, which makes no request.
     */
    fun requestData()

    /**
     * Shows the category the screen was opened with, without a request.
     */
    fun initFromCategory()

    /**
     * Click handlers take mapped rows, not raw data.
     */
    fun categoryClicked(item: CategoryItem)

    fun productClicked(item: ProductItem)

}
