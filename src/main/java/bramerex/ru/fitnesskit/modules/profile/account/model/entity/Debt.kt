/*
 * One debt entry from the profile response, with the JSON key document_id mapped to documentId.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * When built in Kotlin without a date, date defaults to the current moment.
 */
class Debt(
        @SerializedName("document_id")
        val documentId: String = "",
        val cost: Float = 0f,
        val name: String = "",
        val date: Date = Date()
)
