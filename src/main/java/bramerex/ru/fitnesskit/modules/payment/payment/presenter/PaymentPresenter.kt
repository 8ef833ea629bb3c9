/*
 * Presenter contract for the payment screen, called by the fragment.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.presenter

interface PaymentPresenter {
    fun requestData()

    fun submitAmountFormClicked()
}
