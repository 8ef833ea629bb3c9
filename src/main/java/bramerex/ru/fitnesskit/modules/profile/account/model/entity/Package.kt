/*
 * A package with a count, a raw status string and an optional end date read from end_date.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

class Package (
        var id: String,
        var name: String,
        var status: String,
        var count: Int,
        @SerializedName("end_date")
        var endDate: Date?
)
