/*
 * Implements AccountRouter by sending every call to the fragmentNavigator of the BaseView given at
 * construction. Change-profile and more use the navigator's own methods, while membership details,
 * deposit details and debts are built as fragments and passed to changeFragment.
 */
package bramerex.ru.fitnesskit.modules.profile.account.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment

class AccountRouterImpl(val fragment: BaseView) : AccountRouter {

    override fun openChangeProfile() {
        fragment.fragmentNavigator.navigateToChangeProfile()
    }

    override fun openMembership(id: String) {
        fragment.fragmentNavigator.changeFragment(MembershipDetailsFragment.newInstance(id))
    }

    override fun openDepositDetails(id: String, name: String, balance: String, bonus: Boolean) {
        // All four arguments go on unchanged, in the same order, to DepositFragment.newInstance.
        fragment.fragmentNavigator.changeFragment(DepositFragment.newInstance(id,
                name, balance, bonus))
    }

    override fun openMoreFragment() {
        fragment.fragmentNavigator.navigateToMore()
    }

    override fun openDebtsFragment() {
        // The debts screen is built with no arguments, so it gets no id.
        fragment.fragmentNavigator.changeFragment(DebtsFragment())
    }
}
