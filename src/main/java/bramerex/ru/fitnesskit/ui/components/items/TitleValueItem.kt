/*
 * Open title-value item whose open properties subclasses may override; arrow shown by default.
 */
package bramerex.ru.fitnesskit.ui.components.items

open class TitleValueItem(
    open var title: String,
    open var value: String,
    open var arrowVisible: Boolean = true,
)
