/*
 * Loads a deposit's details from the deposit API service and reports them to the inherited
 * `interactorOutput`. The request is built from the deposit id and bonus flag. Its transactions
 * are sorted by date before the output receives them. On failure the error goes to `ErrorHandler`
 * and the output gets a bare `receivedError()` call.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositIdDTO
import bramerex.ru.fitnesskit.network.ServiceFactory

class DepositInteractorImpl(db: DB)
    : BaseInteractor<DepositInteractorOutput>(db), DepositInteractor {

    override fun requestDepositDetails(depositId: String, bonus: Boolean) {
        // The request runs on a new thread. Results are delivered on the Android main thread, so
        // the mapping and the output callbacks also run there.
        ServiceFactory.getDepositApiService()
                .getDepositDetails(DepositIdDTO(depositId, bonus))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                // sort by date
                .map { depositDetails ->
                    depositDetails.transactions = depositDetails.transactions.sortedBy { it.date }
                    depositDetails
                }
                .subscribeBy(
                        onNext = { details ->
                            interactorOutput.receivedTransactions(details)
                            },
                        onError = { error ->
                            ErrorHandler().handle(error)
                            interactorOutput.receivedError()
                        }
                )

    }
}
