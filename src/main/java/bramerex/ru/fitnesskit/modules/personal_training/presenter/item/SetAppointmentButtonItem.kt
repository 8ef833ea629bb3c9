/*
 * A button list item whose title defaults to a Russian "leave a request" label; the margins are
 * passed on to DefaultButtonItem by name.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem

class SetAppointmentButtonItem(
        title: String = "Оставить заявку",
        marginTop: Float = 0f,
        marginBottom: Float = 0f
) : DefaultButtonItem(
        title,
        marginTop = marginTop,
        marginBottom = marginBottom
)
