/*
 * Immutable companion profile for the view's drop-down; omitted fields default to empty strings or
 * the creation time.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.presenter

import java.util.Date

class CompanionInfoData(
    val name: String = "",
    val lastName: String = "",
    val phone: String = "",
    val email: String = "",
    val image: String = "",
    val birthDate: Date = Date(),
    val gender: String = "",
    val crmId: String = ""
)
