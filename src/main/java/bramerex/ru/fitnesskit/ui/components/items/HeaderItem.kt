/*
 * Mutable item holding a single header title that callers may reassign.
 */
package bramerex.ru.fitnesskit.ui.components.items

class HeaderItem(
    var title: String
)
