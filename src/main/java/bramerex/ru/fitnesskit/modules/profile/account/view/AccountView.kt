/*
 * Contract through which the presenter pushes the account rows to the screen.
 */
package bramerex.ru.fitnesskit.modules.profile.account.view

import bramerex.ru.fitnesskit.base.BaseView

interface AccountView : BaseView {
    fun showAccountData(data: List<Any>)
}
