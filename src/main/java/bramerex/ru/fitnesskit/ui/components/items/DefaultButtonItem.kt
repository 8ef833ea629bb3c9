/*
 * Open, mutable button item whose top and bottom margins default to zero.
 */
package bramerex.ru.fitnesskit.ui.components.items

open class DefaultButtonItem(
    var title: String,
    var marginTop: Float = 0f,
    var marginBottom: Float = 0f,
)
