/*
 * Moves from the debts screen to pre-payment with the prepared data.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.router

import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

interface DebtsRouter {
    fun openPrePayment(data: PrePaymentData)
}
