package bramerex.ru.fitnesskit.modules.profile.deposit.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment

class DepositRouterImpl(val fragment: BaseView) : DepositRouter {

    /**
     * Refill starts a BALANCE payment for this deposit with zero amount and empty email and
     * recurrent fields, which the payment screen is left to fill.
     */
    override fun openPayment(depositId: String) {
        fragment.fragmentNavigator.changeFragment(
            PaymentFragment.newInstance(
                Payment(
                    operationType = OperationType.BALANCE,
                    email = "",
                    accountId = depositId,
                    amount = 0F,
                    recurrentId = "",
                    recurrentEmail = ""
                )
            )
        )
    }
}
