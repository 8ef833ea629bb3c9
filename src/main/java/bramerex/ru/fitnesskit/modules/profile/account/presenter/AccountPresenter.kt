/*
 * Actions the account screen forwards: loading the profile, and clicks on the profile, membership,
 * deposit, exit and debt rows.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import androidx.fragment.app.FragmentManager

import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem

interface AccountPresenter {
    fun requestProfile()

    fun changeProfileClicked()

    fun membershipClicked(id: String)

    fun depositClicked(depositItem: DepositItem)

    fun exitClicked(fm: FragmentManager)

    fun commonDebtClicked()
}
