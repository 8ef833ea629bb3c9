/*
 * View contract for the payment screen. The presenter reads the Payment and the typed amount
 * through it, then pushes the club, the payment form or the amount form back.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentFormData
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface PaymentView : BaseView {
    fun showPaymentForm(form: PaymentFormData)

    val paymentData: Payment?

    fun getAmountFromForm(): Float

    fun showClub(club: ClubData)

    fun showPaymentAmountForm()
}
