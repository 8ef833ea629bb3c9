/*
 * Implements membership-details navigation by using the view's fragment navigator to swap in a
 * freeze screen.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2Fragment

class MembershipDetailsRouterImpl(val fragment : BaseView) : MembershipDetailsRouter {

    /**
     * The three arguments pass unchanged, in the same order, to the freeze screen factory.
     */
    override fun openFreezeModule(id : String, freezeBalance : Int, minFreezeCount : Int) {
        fragment.fragmentNavigator.changeFragment(
            Freeze2Fragment.newInstance(
                id,
                freezeBalance,
                minFreezeCount
            )
        )
    }
}
