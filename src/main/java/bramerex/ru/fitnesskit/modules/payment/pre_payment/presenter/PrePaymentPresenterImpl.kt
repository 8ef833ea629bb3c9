/*
 * Drives the pre-payment screen. requestData shows the club and asks the interactor for deposits,
 * which come back through receiveDeposits to be cached and mapped into list items. Card payment
 * checks the price, shows progress and queries paymentAvailableInteractor; the answer either
 * routes to the payment screen with a Payment built from the view's data or shows an alert.
 * Deposit payment goes from a choice dialog to payFromDeposit, and each outcome callback hides the
 * progress bar before reporting. Payment data is read from the view on each call instead of being
 * stored here.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter

import com.yandex.metrica.YandexMetrica

import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractor
import bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor.PaymentAvailableInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractor
import bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor.PrePaymentInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.payment.pre_payment.router.PrePaymentRouter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit

class PrePaymentPresenterImpl(interactor: PrePaymentInteractor, private val router: PrePaymentRouter,
                              private val paymentAvailableInteractor: PaymentAvailableInteractor):
        BasePresenter<PrePaymentView, PrePaymentInteractor>(interactor), PrePaymentPresenter,
        PrePaymentInteractorOutput, PaymentAvailableInteractorOutput {

    /**
     * Cached copy of the last received deposits. Until receiveDeposits runs it stays empty, so
     * payDepositButtonClicked shows the no-account alert.
     */
    private var deposits: MutableList<Deposit> = mutableListOf()

    override fun cardPayClicked() {
        view.getPrePaymentData()?.apply {
            // Zero or negative prices get an alert and no request is sent; if the view returns no
            // data, nothing happens.
            if (price > 0) {
                view.showProgressBar()
                paymentAvailableInteractor.isPaymentAvailable()
            } else {
                view.showAlert("", "Некорректная цена, пожалуйста обратитесь к администратору или сообщите в тех. поддержку.")
            }
        }
    }

    override fun paymentAvailableReceived(available: Boolean) {
        view?.hideProgressBar()
        if (available) {
            view?.getPrePaymentData()?.apply {
                // The third Payment argument is always passed as an empty string here.
                val payment = Payment(operationType, serviceId, "", price,
                        sellerId, orderId)
                router.openPayment(payment)
            }
        } else {
            view?.showAlert("", "На данный момент оплата картой через мобильное приложение " +
                    "ограничена. Приносим извинения за доставленные неудобства.")
        }
    }

    override fun paymentAvailableError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun payByDepositClicked() {
        view.showDepositChoiceDialog()
    }

    override fun depositForPaySelected(depositId: String) {
        view.getPrePaymentData()?.apply {
            if (price > 0) {
                view.showProgressBar()
                // The debt flag is true only for OperationType.DEBT.
                interactor.payFromDeposit(serviceId, price, sellerId, depositId, operationType == OperationType.DEBT, orderId)
            } else {
                view.showAlert("", "Некорректная цена, пожалуйста обратитесь к администратору или сообщите в тех. поддержку.")
            }
        }
    }

    override fun requestData() {
        val club = interactor.getClub()
        view.showClub(club)
        interactor.requestDeposits()
    }

    override fun receiveDeposits(deposits: List<Deposit>) {
        // Clearing before adding replaces the cache, so repeated deposit requests do not duplicate
        // entries.
        this.deposits.clear()
        this.deposits.addAll(deposits)
        view?.showDeposits(mapDeposits(deposits))
    }

    override fun payDepositButtonClicked() {
        if (deposits.size == 0) {
            view?.showAlert("", "К сожалению, у Вас отсутствует лицевой счёт")
        } else {
            view?.showDepositChoiceDialog()
        }
    }

    fun mapDeposits(deposits: List<Deposit>): List<DepositItem> {
        val result = mutableListOf<DepositItem>()
        deposits.forEach {
            val id = it.id
            val name = it.name
            val title = "${it.name}:"
            // A bonus value of null or false selects the currency symbol; for example, balance 150
            // with bonus true gives "150 " followed by BONUS_SYMBOL.
            val money = "${it.balance} ${if (it.bonus != null && it.bonus != false) PaymentSettings.BONUS_SYMBOL else  PaymentSettings.CURRENCY_SYMBOL}"
            // A missing bonus flag counts as a regular, non-bonus deposit.
            val isBonus = it.bonus ?: false
            result.add(DepositItem(name, title, money, id, isBonus))
        }
        // the first deposit is preselected
        if (result.size > 0) {
            result[0].doneVisible = true
        }
        return result
    }

    override fun payFromDepositError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun payFromDepositErrorNotEnough() {
        view?.hideProgressBar()
        view?.showAlert("", "Недостаточно средств на счету")
    }

    override fun payFromDepositSuccess() {
        view?.hideProgressBar()
        // The event name is DEPOSIT_PAYMENT_SUCCESS with the operation type name appended, or with
        // nothing appended when the view or its data is null.
        YandexMetrica.reportEvent(MetricaEvent.DEPOSIT_PAYMENT_SUCCESS + (view?.getPrePaymentData()?.operationType?.getOperationTypeName() ?: ""))
        view?.showAlert("", "Оплата произведена успешно")
        // Closes the screen right after the success alert is shown.
        view?.back()
    }
}
