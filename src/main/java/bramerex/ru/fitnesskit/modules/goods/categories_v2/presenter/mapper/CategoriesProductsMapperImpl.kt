/*
 * Turns a category into flat list rows. Each child category becomes a CategoryItem and each
 * product a ProductItem, and every row is followed by a divider.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class CategoriesProductsMapperImpl : CategoriesProductsMapper {
    override fun map(category: CategoryData): List<Any> {
        // Children always come before products. An empty category gives an empty list, and two
        // children plus one product give six entries.
        val result = mutableListOf<Any>()

        category.childCategories.forEach {
            result.add(CategoryItem(it.category))
            result.add(FullDividerItem())
        }
        category.products.forEach {
            result.add(ProductItem(it.name))
            result.add(FullDividerItem())
        }

        return result
    }
}
