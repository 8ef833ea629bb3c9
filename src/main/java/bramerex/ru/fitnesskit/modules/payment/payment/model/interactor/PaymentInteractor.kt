/*
 * Contract for loading a payment form from the network and the selected club's details.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.interactor

interface PaymentInteractor {

    fun requestData(serviceId: String, amount: Float, sellerId: String, refillDeposit: Boolean,
                    debt: Boolean, orderId: String)

    fun requestClub()
}
