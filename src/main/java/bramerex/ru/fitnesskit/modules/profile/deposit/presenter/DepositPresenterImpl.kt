/*
 * Drives the deposit screen through two interactors. requestDepositDetails shows a progress bar
 * and asks the deposit interactor for details, using the view's deposit id and bonus flag; the
 * answer comes back through receivedTransactions or receivedError. receivedTransactions builds a
 * flat list of row objects and hands it to the view: a balance row and a divider, then either a
 * placeholder or transactions grouped by date. Refill first checks whether payment is available,
 * and the result either opens payment through the router or shows an alert.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractor
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositDetails
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractor
import bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor.DepositInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.deposit.router.DepositRouter
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositView
import bramerex.ru.fitnesskit.ui.components.items.CenteredTitleItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.DateFormatter

class DepositPresenterImpl(
    private val router: DepositRouter,
    interactor: DepositInteractor,
    private val paymentAvailableInteractor: PaymentAvailableInteractor,
    private val transactionsUIMapper: TransactionsUIMapper
): BasePresenter<DepositView, DepositInteractor>(interactor),
    DepositPresenter, DepositInteractorOutput, PaymentAvailableInteractorOutput {

    override fun receivedError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun receivedTransactions(data: DepositDetails) {
        // If the view is detached, the result is dropped and no rows are built.
        view ?: return

        val items = mutableListOf<Any>()

        // Bonus deposits use the bonus symbol instead of the currency symbol, so a balance of 500
        // is shown as "500" followed by a space and that symbol.
        val currencySymbol = if (data.bonus) PaymentSettings.BONUS_SYMBOL else PaymentSettings.CURRENCY_SYMBOL
        items.add(DepositItem(data.name, "${data.balance} $currencySymbol", data.bonus))
        items.add(FullDividerItem())

        if (data.transactions.isEmpty()) {
            items.add(CenteredTitleItem("Нет транзакций"))
            items.add(FullDividerItem())

        } else {
            // Sorting ascending and then reversing puts the newest transactions first. groupBy
            // keeps first-seen key order, so the date groups also come out newest first.
            val sortedTransactions = data.transactions
                .sortedBy { it.date }
                .reversed()
            // The key is the formatted date string, so transactions whose dates format the same
            // share one header.
            val transactionsMap = sortedTransactions
                .groupBy { DateFormatter.format(it.date) }

            items.addAll(transactionsUIMapper.map(transactionsMap))
        }

        view?.hideProgressBar()
        view?.showDepositDetails(items)
    }

    override fun requestDepositDetails() {
        view.showProgressBar()

        interactor.requestDepositDetails(view.depositId, view.isBonus)
    }

    override fun refillDepositClicked(depositId: String) {
        view.showProgressBar()
        // The answer arrives in paymentAvailableReceived or paymentAvailableError, and both hide
        // the progress bar shown here.
        paymentAvailableInteractor.isPaymentAvailable()
    }

    override fun paymentAvailableReceived(available: Boolean) {
        view?.let {
            it.hideProgressBar()

            if (available) {
                // The deposit id is taken from the view, not from the argument given to
                // refillDepositClicked.
                router.openPayment(it.depositId)

            } else {
                val message =
                    "На данный момент оплата картой через мобильное приложение ограничена. " +
                    "Приносим извинения за доставленные неудобства."
                // The alert has an empty title. Its text says card payment through the mobile app
                // is currently restricted and apologises.
                it.showAlert("", message)
            }
        }
    }

    override fun paymentAvailableError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }
}
