/*
 * Builds the deposit screen's collaborators and wires them together. It creates the interactor
 * with the app database, a router bound to the fragment, a payment-availability interactor and a
 * transactions UI mapper. All of them are passed to one presenter. The presenter and the view are
 * then linked in both directions.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractor
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.DepositPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionsUIMapper
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.TransactionsUIMapperImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouter
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouterImpl
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment

class DepositAssembler {

    fun assemble(view: DepositFragment){
        // The app component is looked up through the fragment's context, so assembly needs the
        // view to have a context.
        val component = FitnessKitApp.components(view.context).appComponent()
        val db = component.db()

        val interactor: DepositInteractor = DepositInteractorImpl(db)
        val router: DepositRouter = DepositRouterImpl(view)
        val availablePaymentInteractor = PaymentAvailableInteractorImpl()
        val transactionsUIMapper: TransactionsUIMapper = TransactionsUIMapperImpl()

        // This call links objects that were all created above, so it can only run once they exist.
        val presenter = DepositPresenterImpl(router, interactor, availablePaymentInteractor, transactionsUIMapper)

        presenter.setView(view)
        // Without this, results from the payment-availability interactor have no presenter to
        // reach.
        availablePaymentInteractor.setOutput(presenter)
        view.setPresenter(presenter)
    }

}
