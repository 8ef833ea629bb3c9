package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData

interface CategoriesProductsMapper {

    /**
     * Rows are Any, so category and product items share one list.
     */
    fun map(category: CategoryData): List<Any>

}
