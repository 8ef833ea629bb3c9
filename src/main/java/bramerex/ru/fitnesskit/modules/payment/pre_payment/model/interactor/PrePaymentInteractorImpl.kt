/*
 * Handles the pre-payment model. It reads the selected club from the local database synchronously
 * and runs two network calls that report to interactorOutput on the Android main thread. Fetched
 * deposits are passed to the output unchanged. Paying from a deposit turns the response status
 * into one of three outcomes: success, not enough funds, or a generic error.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentFormParams
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.network.ServiceFactory

class PrePaymentInteractorImpl(db: DB) : BaseInteractor<PrePaymentInteractorOutput>(db), PrePaymentInteractor {

    /**
     * Copies only the selected club's name and offer URL into a new ClubData, so every other field
     * keeps its default.
     */
    override fun getClub(): ClubData {
        val data = ClubData()
        val club = db.getSelectedClub().club
        data.name = club.name
        data.ofertaUrl = club.ofertaUrl
        return data
    }



    /**
     * On failure only ErrorHandler runs, so receiveDeposits is never called and the output gets no
     * error callback.
     */
    override fun requestDeposits() {
        ServiceFactory.getPrePaymentApiService()
                .getDeposists()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = { ErrorHandler().handle(it) },
                        onNext = { interactorOutput.receiveDeposits(it) }
                )
    }


    companion object {
        /**
         * These are the status codes that payFromDeposit compares against the response code.
         */
        private const val HTTP_OK = 200
        private const val HTTP_FORBIDDEN = 403
    }

    override fun payFromDeposit(serviceId: String, amount: Float, sellerId: String, depositId: String, debt: Boolean, orderId: String) {

        // PaymentFormParams takes amount first and orderId before debt, which differs from this
        // method's parameter order, so these positional arguments must keep this sequence.
        ServiceFactory.getPrePaymentApiService()
                .payFromDeposit(PaymentFormParams(
                    amount,
                    serviceId,
                    sellerId,
                    depositId,
                    orderId,
                    debt)
                )

                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.payFromDepositError()
                        },
                        onNext = {
                            when (it.code()) {

                                HTTP_OK -> interactorOutput.payFromDepositSuccess()
                                // A 403 means the deposit does not hold enough money; any other
                                // non-200 code, such as 500, gets the same generic error callback
                                // as a thrown error.
                                HTTP_FORBIDDEN -> interactorOutput.payFromDepositErrorNotEnough()
                                else -> interactorOutput.payFromDepositError()
                            }
                        }
                )
    }



}
