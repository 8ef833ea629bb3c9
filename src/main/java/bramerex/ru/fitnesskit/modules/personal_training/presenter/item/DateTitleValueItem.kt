/*
 * A distinct TitleValueItem subtype for the date row; all three arguments pass through unchanged,
 * and the arrow shows by default.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class DateTitleValueItem(
    title: String,
    value: String,
    arrowVisible: Boolean = true
) : TitleValueItem(title, value, arrowVisible)
