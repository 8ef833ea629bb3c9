/*
 * Moves from pre-payment to payment by removing the last back-stack entry, then showing a
 * PaymentFragment built for the given payment.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment

class PrePaymentRouterImpl(
        val fragment: BaseView
) : PrePaymentRouter {


    override fun openPayment(payment: Payment) {
        fragment.fragmentNavigator.removeLastFragmentFromBackstask()
        fragment.fragmentNavigator.changeFragment(PaymentFragment.newInstance(payment))
    }
}
