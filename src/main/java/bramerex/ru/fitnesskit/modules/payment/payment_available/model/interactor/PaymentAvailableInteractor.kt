package bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor

/**
 * Returns nothing; see the output for the answer.
 */
interface PaymentAvailableInteractor {

    /**
     * The answer comes back through PaymentAvailableInteractorOutput.
     */
    fun isPaymentAvailable()
}
