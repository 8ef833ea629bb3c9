/*
 * Wires the pre-payment screen by building both interactors, the router and the presenter around
 * the given fragment and linking them in both directions. It reads the database from the app
 * component through the fragment's context.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentPresenterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.router.PrePaymentRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment

class PrePaymentAssembler {

    fun assemble(view: PrePaymentFragment) {
        val db = FitnessKitApp.components(view.context)
                .appComponent()
                .db()
        val interactor = PrePaymentInteractorImpl(db)
        val router = PrePaymentRouterImpl(view)
        val paymentAvailableInteractor = PaymentAvailableInteractorImpl()
        val presenter = PrePaymentPresenterImpl(interactor, router, paymentAvailableInteractor)
        // The presenter and the view are linked both ways, so the presenter can update the
        // fragment and the fragment can forward user actions.
        presenter.setView(view)
        // The presenter receives the payment-available interactor's callbacks through this link.
        paymentAvailableInteractor.setOutput(presenter)
        view.setPresenter(presenter)
    }

}
