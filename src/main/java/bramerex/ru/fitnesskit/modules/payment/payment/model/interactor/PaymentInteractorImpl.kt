/*
 * Fetches a payment form from the payment API on a new thread and delivers it on the main thread
 * as PaymentFormData; it also reads the selected club's name and offer URL from the database.
 * Results and network errors both go back through interactorOutput, which comes from the base
 * interactor.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.payment.payment.model.dto.PaymentFormParams
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentFormData
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.network.ServiceFactory

class PaymentInteractorImpl(db: DB) : BaseInteractor<PaymentInteractorOutput>(db),
        PaymentInteractor {

    override fun requestData(serviceId: String, amount: Float, sellerId: String,
                             refillDeposit: Boolean, debt: Boolean, orderId: String) {
        // When refillDeposit is true, service_id is sent empty and serviceId goes only into
        // deposit_id. Otherwise serviceId fills both fields, so serviceId "7" with refillDeposit
        // true gives service_id "" and deposit_id "7".
        ServiceFactory
                .getPaymentApiService()
                .getPaymentForm(PaymentFormParams(amount,
                        if (refillDeposit) "" else serviceId,
                        sellerId,
                        serviceId,
                        orderId,
                        debt))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // Runs on the main thread because observeOn comes before map; it copies only
                    // the form and base URL.
                    PaymentFormData(it.form, it.baseUrl)
                }
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receiveError()
                        },
                        onNext = {
                            interactorOutput.receivePaymentForm(it)
                        })
    }

    override fun requestClub() {
        // Reads the selected club synchronously on the calling thread and reports it at once, with
        // no Rx scheduling.
        val clubData = ClubData()
        clubData.name = db.selectedClub.club.name
        clubData.ofertaUrl = db.selectedClub.club.ofertaUrl
        interactorOutput.receiveClub(clubData)
    }
}
