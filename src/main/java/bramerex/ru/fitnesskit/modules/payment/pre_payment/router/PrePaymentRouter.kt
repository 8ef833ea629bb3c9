/*
 * Leaves pre-payment for the payment screen, carrying the Payment to make.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.router

import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment

interface PrePaymentRouter {

    fun openPayment(payment: Payment)
}
