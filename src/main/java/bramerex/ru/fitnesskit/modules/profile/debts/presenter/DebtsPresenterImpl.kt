/*
 * Drives the debts screen. It asks the interactor for the debt list or for one order covering all
 * debts, and the interactor answers through receivedDebts, receivedDebtsError, orderReceived or
 * requestOrderError. Each request shows the progress bar and each callback hides it before it
 * updates the view or reports an error. Debt rows come from the mapper. Tapping a single debt, or
 * getting a valid whole-debt order, makes the router open the pre-payment screen.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractor
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.modules.profile.debts.router.DebtsRouter
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsView

class DebtsPresenterImpl(
    interactor: DebtsInteractor,
    private val mapper: DebtDataMapper,
    private val router: DebtsRouter
) : BasePresenter<DebtsView, DebtsInteractor>(interactor),
    DebtsPresenter,
    DebtsInteractorOutput {

    override fun requestData() {
        view.showProgressBar()
        interactor.requestData()
    }

    override fun receivedDebts(debtsData: MutableList<DebtData>) {
        view?.hideProgressBar()
        // The total is summed from the raw costs, not from mapped rows. For example, costs 100.5
        // and 49.5 give 150.0, sent as "150.0". An empty list gives "0.0".
        var commonDebt = 0f
        debtsData.forEach {
            commonDebt += it.cost
        }
        view?.updateView(data = mapper.map(debtsData = debtsData), commonDebt = commonDebt.toString())
    }

    override fun receivedDebtsError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun debtClicked(debtItem: DebtItem) {
        // Pays one debt with the item's own name, formatted date text, document id and cost. The
        // last two fields stay empty.
        router.openPrePayment(data = PrePaymentData(
                OperationType.DEBT,
                debtItem.name,
                debtItem.date,
                debtItem.documentId,
                debtItem.cost,
                "",
                ""))
    }

    override fun payAllDebtsClicked() {
        view.showProgressBar()
        interactor.requestOrderForAllDebts()
    }

    override fun requestOrderError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun orderReceived(order: Order) {
        view?.hideProgressBar()
        // An order without an id cannot be paid, so the user gets an alert and stays on this
        // screen.
        if (order.orderId.isEmpty()) {
            view?.showAlert("", "Не удалось создать заказ, пожалуйста, попробуйте позднее.")
            return
        }

        // The whole-debt payment takes its amount and id from the order, not from any single debt,
        // and leaves the date and document id empty.
        router.openPrePayment(data = PrePaymentData(
                OperationType.DEBT,
                "Оплата всей задолженности",
                "",
                "",
                order.amount,
                "",
                order.orderId))
    }
}
