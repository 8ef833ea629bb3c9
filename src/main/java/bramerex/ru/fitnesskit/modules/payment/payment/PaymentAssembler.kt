/*
 * Wires up the payment screen: it builds a presenter over an interactor backed by the app
 * database, links the presenter and fragment both ways, and creates a router for the fragment.
 */
package bramerex.ru.fitnesskit.modules.payment.payment

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.payment.payment.model.interactor.PaymentInteractorImpl
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentPresenterImpl
import bramerex.ru.fitnesskit.modules.payment.payment.router.PaymentRouterImpl
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment

class PaymentAssembler {

    fun assemble(view: PaymentFragment) {

        // The fragment's context is used to reach the application components that supply the
        // database.
        val presenter = PaymentPresenterImpl(
                PaymentInteractorImpl(FitnessKitApp.components(view.context).appComponent().db()))
        presenter.setView(view)
        PaymentRouterImpl(view)
        view.presenter = presenter
    }
}
