/*
 * Receives a list of untyped items for the membership details screen.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import bramerex.ru.fitnesskit.base.BaseView

interface MembershipDetailsView : BaseView {
    fun showData(data: List<Any>)
}
