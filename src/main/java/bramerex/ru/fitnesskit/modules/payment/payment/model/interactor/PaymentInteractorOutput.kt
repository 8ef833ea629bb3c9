/*
 * Callbacks of the payment interactor: the club, the payment form, or an error signal without
 * details.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.interactor

import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentFormData
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface PaymentInteractorOutput {

    fun receiveClub(club: ClubData)

    fun receivePaymentForm(form: PaymentFormData)

    fun receiveError()
}
