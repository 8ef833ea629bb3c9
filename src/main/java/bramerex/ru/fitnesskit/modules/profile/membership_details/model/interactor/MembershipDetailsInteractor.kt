/*
 * Starts loading one membership's details by its id.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor

interface MembershipDetailsInteractor {
    fun requestMembershipDetail(id: String)
}
