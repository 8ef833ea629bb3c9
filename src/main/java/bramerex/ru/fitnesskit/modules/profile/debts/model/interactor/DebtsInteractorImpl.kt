/*
 * Fetches debts and the all-debts order from the network and reports each result or failure
 * through interactorOutput, which comes from BaseInteractor. Each request subscribes on a new
 * thread and switches to the main thread before mapping. It then converts the response into
 * presenter-side types and calls the matching success or error callback. Nothing is cached or
 * returned, so results reach the caller only through the output.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtData
import bramerex.ru.fitnesskit.network.ServiceFactory

class DebtsInteractorImpl(db: DB) : BaseInteractor<DebtsInteractorOutput>(db), DebtsInteractor {

    override fun requestData() {
        ServiceFactory.getDebtsApiService().getDebt()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map { debts ->
                    val debtsData = mutableListOf<DebtData>()

                    // Copies each Debt into a DebtData in the same order; an empty response still
                    // reaches receivedDebts as an empty list.
                    for (debt in debts) {
                        debtsData.add(DebtData(debt.documentId, debt.cost,
                                debt.name, debt.date))
                    }

                    debtsData
                }
                .subscribeBy(
                        onError = {
                            interactorOutput.receivedDebtsError()
                            ErrorHandler().handle(it)
                        },
                        onNext = {
                            interactorOutput.receivedDebts(it)
                        }
                )
    }

    /**
     * On failure, requestOrderError is called before the throwable is passed to ErrorHandler.
     */
    override fun requestOrderForAllDebts() {
        ServiceFactory.getDebtsApiService().getOrderForAllDebts()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    // A null id, orderId or amount becomes 0, an empty string or 0f, so a partial
                    // response still produces an Order.
                    Order (it.id ?: 0, it.orderId ?: "", it.amount ?: 0f)
                }
                .subscribeBy(
                        onError = {
                            interactorOutput.requestOrderError()
                            ErrorHandler().handle(it)
                        },
                        onNext = {
                            interactorOutput.orderReceived(it)
                        }
                )
    }
}
