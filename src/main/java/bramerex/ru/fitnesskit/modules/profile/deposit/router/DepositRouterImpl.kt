package bramerex.ru.fitnesskit.modules.profile.deposit.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment

class DepositRouterImpl(val fragment: BaseView) : DepositRouter {

    /**
     * Refill starts a BALANCE payment for this deposit with zero price and empty service, seller
     * and order fields; the payment screen asks for the amount.
     */
    override fun openPayment(depositId: String) {
        fragment.fragmentNavigator.changeFragment(
            PaymentFragment.newInstance(
                Payment(
                    operationType = OperationType.BALANCE,
                    serviceId = "",
                    depositId = depositId,
                    price = 0F,
                    sellerId = "",
                    orderId = ""
                )
            )
        )
    }
}
