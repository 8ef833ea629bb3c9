/*
 * Moves from the debts screen to the pre-payment screen by swapping fragments through the given
 * view's fragment navigator, passing the payment data along.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment

class DebtsRouterImpl(val fragment: BaseView): DebtsRouter {

    override fun openPrePayment(data: PrePaymentData) {
        fragment.fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(data))
    }
}
