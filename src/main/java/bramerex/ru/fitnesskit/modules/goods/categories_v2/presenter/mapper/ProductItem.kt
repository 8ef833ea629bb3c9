/*
 * Title-value row for a product, with an empty value.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class ProductItem(
    title: String
) : TitleValueItem(
    title,
    "",
    true
)
