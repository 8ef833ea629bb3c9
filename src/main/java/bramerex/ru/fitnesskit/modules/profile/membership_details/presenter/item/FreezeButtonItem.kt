/*
 * Row that reuses the title-value layout, but its own class lets the list adapter attach
 * freeze-click handling.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item

import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class FreezeButtonItem(title: String, value: String, arrowVisible: Boolean = true)
    : TitleValueItem(title, value, arrowVisible)
