/*
 * A service entry; status, count and duration default to empty or zero, while endDate, read from
 * end_date, has no default.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.entity

import com.google.gson.annotations.SerializedName
import java.util.Date

class Service (
        var id: String,
        var name: String,
        var status: String = "",
        var count: Int = 0,
        var duration: Int = 0,
        @SerializedName("end_date")
        var endDate: Date?
)
