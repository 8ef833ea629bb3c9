/*
 * Row model for one debt in the list, with the date already formatted as text.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter.item

class DebtItem(
    val name: String = "",
    val cost: Float = 0f,
    val date: String = "",
    val documentId: String = ""
)
