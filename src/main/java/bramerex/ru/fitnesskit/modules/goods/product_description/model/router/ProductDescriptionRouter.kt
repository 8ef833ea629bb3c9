/*
 * Navigation contract for the product description screen: a payment screen by id and amount, or a
 * pre-payment screen.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.router

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData

interface ProductDescriptionRouter : BaseRouter {
    fun openPayment(id: String, amount: Float)
    fun openPrePayment(prePaymentData: PrePaymentData)
}
