/*
 * Mutable item pairing a title with a value; the arrow shows unless disabled.
 */
package bramerex.ru.fitnesskit.ui.components.items

class BackItem(
    var title: String,
    var value: String,
    var arrowVisible: Boolean = true
)
