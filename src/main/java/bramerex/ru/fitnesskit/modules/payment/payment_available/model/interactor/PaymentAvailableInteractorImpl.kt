/*
 * Asks the remote payment-availability service whether payment is allowed and reports a yes/no
 * answer to the presenter output. The request runs on a new thread, and results come back on the
 * Android main thread. A thrown error goes to ErrorHandler and then paymentAvailableError, while
 * any HTTP response is turned into a boolean by its status code.
 */
package bramerex.ru.fitnesskit.modules.payment.payment_available.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.network.HttpErrorCodes
import bramerex.ru.fitnesskit.network.ServiceFactory

class PaymentAvailableInteractorImpl : BaseInteractor<PaymentAvailableInteractorOutput>(null), PaymentAvailableInteractor {

    override fun isPaymentAvailable() {
        ServiceFactory.getPaymentAvailableService()
                .isPaymentAvailable()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.paymentAvailableError()
                        },
                        onNext = {
                            when(it.code()) {
                                // A 200 response with no body, or no flag in the body, still
                                // counts as available.
                                HttpErrorCodes.SUCCESS -> interactorOutput.paymentAvailableReceived(it.body()?.paymentAvailable ?: true)
                                // A 404 is treated as available, so any other non-success code,
                                // such as 500, is the only way to get false.
                                HttpErrorCodes.NOT_FOUND -> interactorOutput.paymentAvailableReceived(true)
                                else -> interactorOutput.paymentAvailableReceived(false)
                            }
                        }
                )
    }

}
