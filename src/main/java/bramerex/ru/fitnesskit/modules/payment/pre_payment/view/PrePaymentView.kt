/*
 * Contract the pre-payment screen offers its presenter: read the screen's PrePaymentData, then
 * show the club, the deposit list and the deposit choice dialog.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface PrePaymentView: BaseView{

    fun getPrePaymentData(): PrePaymentData?
    fun showClub(club: ClubData)
    fun showDepositChoiceDialog()
    fun showDeposits(deposits: List<DepositItem>)

}
