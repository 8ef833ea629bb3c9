/*
 * Open checkbox item, unchecked by default, whose open properties subclasses may override.
 */
package bramerex.ru.fitnesskit.ui.components.items

open class TitleCheckboxItem(
    open var title: String,
    open var isChecked: Boolean = false,
)
