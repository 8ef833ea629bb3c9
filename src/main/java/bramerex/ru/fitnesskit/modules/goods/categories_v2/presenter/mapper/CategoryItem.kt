/*
 * Title-value row for a child category, with an empty value.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class CategoryItem(
    title: String
) : TitleValueItem(
    title,
    "",
    true
)
