/*
 * One membership with a raw status string and an optional end date read from end_date.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

class Membership (
        var id: String,
        var name: String,
        var status: String,
        @SerializedName("end_date")
        var endDate: Date?
)
