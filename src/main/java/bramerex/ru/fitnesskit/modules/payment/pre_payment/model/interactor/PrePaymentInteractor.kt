/*
 * Declares pre-payment model operations; only getClub returns a value, while the others report to
 * an output.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor

import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

interface PrePaymentInteractor {

    fun requestDeposits()

    fun getClub(): ClubData

    fun payFromDeposit(
        serviceId: String,
        amount: Float,
        sellerId: String,
        depositId: String,
        debt: Boolean,
        orderId: String
    )
}
