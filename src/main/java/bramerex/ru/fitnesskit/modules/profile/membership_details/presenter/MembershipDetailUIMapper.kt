/*
 * Turns one MembershipDetail into a list of untyped items for the screen.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail

interface MembershipDetailUIMapper {
    fun map(from: MembershipDetail): List<Any>
}
