/*
 * Drives the payment screen. requestData asks the interactor for the club and, for a positive
 * price, for the payment form. Otherwise it shows the amount form, whose submission requests the
 * form for the typed amount. Results come back through the PaymentInteractorOutput callbacks and
 * are forwarded to the view.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.payment.model.interactor.PaymentInteractor
import bramerex.ru.fitnesskit.modules.payment.payment.model.interactor.PaymentInteractorOutput
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentView
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData

class PaymentPresenterImpl(interactor: PaymentInteractor) :
    BasePresenter<PaymentView, PaymentInteractor>(interactor),
    PaymentPresenter,
    PaymentInteractorOutput {


    override fun requestData() {
        interactor.requestClub()
        val paymentData = view.paymentData
        if (paymentData != null) {
            // Zero or a negative price means there is no fixed amount. For example, 0f shows the
            // amount form instead of requesting a form.
            if (paymentData.price > 0f) {
                view.showProgressBar()
                // The fourth argument is false here and true in submitAmountFormClicked. The fifth
                // is true only for DEBT operations.
                interactor.requestData(
                    paymentData.serviceId,
                    paymentData.price,
                    paymentData.sellerId,
                    false,
                    paymentData.operationType == OperationType.DEBT, paymentData.orderId
                )
            } else {
                view.showPaymentAmountForm()
            }
        }
    }

    override fun submitAmountFormClicked() {
        try {
            // Empty or non-numeric text throws NumberFormatException, which skips the request and
            // shows a toast.
            val amount = view.getAmountFromForm()
            val paymentData = view.paymentData
            if (paymentData != null) {
                view.showProgressBar()
                // Passes depositId instead of serviceId, and the typed amount instead of the
                // price.
                interactor.requestData(
                    paymentData.depositId,
                    amount,
                    paymentData.sellerId,
                    true,
                    paymentData.operationType == OperationType.DEBT,
                    paymentData.orderId
                )
            }
        } catch (e: NumberFormatException) {
            view.showToast("Введите сумму")
        }
    }

    override fun receiveClub(club: ClubData) {
        view?.showClub(club)
    }

    override fun receivePaymentForm(form: PaymentFormData) {
        // The progress bar stays visible here. The fragment hides it when the page finishes
        // loading.
        view?.showPaymentForm(form)
    }

    override fun receiveError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }
}
