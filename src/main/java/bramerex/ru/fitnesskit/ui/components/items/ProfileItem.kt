/*
 * Mutable profile item that shows its arrow and a fixed caption when these are omitted.
 */
package bramerex.ru.fitnesskit.ui.components.items

class ProfileItem(
    var name: String,
    var club: String,
    var image: String,
    var arrowVisible: Boolean = true,
    var addition: String = "Редактировать профиль"
)
