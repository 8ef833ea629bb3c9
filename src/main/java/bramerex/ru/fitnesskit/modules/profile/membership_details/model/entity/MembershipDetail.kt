/*
 * Holds one membership as read from JSON. The snake_case keys map through SerializedName, and the
 * other properties use keys equal to their names.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity

import com.google.gson.annotations.SerializedName

import java.util.Date

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

/**
 * A null endDate makes the mapper show the unknown label in place of days left and an empty date
 * string.
 */
class MembershipDetail(
    var name: String,
    var id: String,
    var type: String,
    var status: String,
    @SerializedName("end_date") var endDate: Date?,
    @SerializedName("total_freeze_count") var totalFreezeCount: Int,
    @SerializedName("freeze_balance") var freezeBalance: Int,
    @SerializedName("min_freeze_count") var minFreezeCount: Int,
    @SerializedName("total_guest_visits") var totalGuestsVisits: Int,
    @SerializedName("guest_visits_balance") var guestVisitsBalance: Int,
    var services: List<Service>
)
