/*
 * User actions on the pre-payment screen: loading, paying by card, and paying from a chosen
 * deposit.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter

interface PrePaymentPresenter {

    fun requestData()

    fun cardPayClicked()

    fun payDepositButtonClicked()

    fun payByDepositClicked()

    fun depositForPaySelected(depositId: String)
}
