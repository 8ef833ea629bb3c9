/*
 * Immutable item holding one title string, fixed once constructed.
 */
package bramerex.ru.fitnesskit.ui.components.items

class CenteredTitleItem(
    val title: String
)
