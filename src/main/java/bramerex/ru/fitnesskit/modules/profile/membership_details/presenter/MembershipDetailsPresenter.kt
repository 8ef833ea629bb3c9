/*
 * Screen events: a freeze tap and a request for details by id.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

interface MembershipDetailsPresenter {
    fun freezeClicked()

    fun requestMembershipDetails(id: String)
}
