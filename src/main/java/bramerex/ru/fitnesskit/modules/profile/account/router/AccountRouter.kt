/*
 * A navigation contract for the account screen, with one method per destination carrying the
 * arguments it needs.
 */
package bramerex.ru.fitnesskit.modules.profile.account.router

interface AccountRouter {

    fun openChangeProfile()
    fun openMembership(id: String)
    fun openDepositDetails(id: String, name: String, balance: String, bonus: Boolean)
    fun openMoreFragment()
    fun openDebtsFragment()

}
