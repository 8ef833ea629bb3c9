/*
 * Delivers either the availability flag or a failure without details.
 */
package bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor

interface PaymentAvailableInteractorOutput {

    fun paymentAvailableReceived(available: Boolean)

    fun paymentAvailableError()
}
