/*
 * Mutable data for the membership summary row; days left is kept as text, not a number.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status

class MembershipInfoItem(
    var name: String,
    var date: String,
    var status: Status,
    var id: String,
    var daysLeft: String
)
