/*
 * Navigation contract for the membership details screen: opening freezing for a membership.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.router

interface MembershipDetailsRouter {

    fun openFreezeModule(id : String, freezeBalance : Int, minFreezeCount : Int)
}
