/*
 * Holds one debt record as the presenter receives it, with a default value for every field.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import java.util.Date

class DebtData(
    val documentId: String = "",
    val cost: Float = 0f,
    val name: String = "",
    val date: Date = Date()
)
