package bramerex.ru.fitnesskit.modules.payment.payment.router

import bramerex.ru.fitnesskit.base.BaseView

/**
 * Implements no methods; the fragment is held but not used.
 */
class PaymentRouterImpl(val fragment: BaseView) : PaymentRouter {

}
