/*
 * Fetches lesson history from the server, sorts it newest first by parsed date and turns each
 * record into TrainingData. The request and the mapping run on a new thread, and the result is
 * delivered on the Android main thread. A success passes the list to interactorOutput. On an
 * error, ErrorHandler handles it and interactorOutput receives an empty list, so the output is
 * called in either case.
 */
package bramerex.ru.fitnesskit.modules.training_history.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.training_history.presenter.TrainingData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.util.DateFormatter

class TrainingHistoryInteractorImpl(db: DB)
    : BaseInteractor<TrainingHistoryInteractorOutput>(db), TrainingHistoryInteractor {

    override fun requestData() {
        // Nothing runs until subscribeBy subscribes; each date string is parsed once for sorting
        // and again for the resulting TrainingData.
        ServiceFactory.getTrainingHistoryApiService().getTrainingHistory()
                .subscribeOn(Schedulers.newThread())
                .map { it.sortedByDescending { DateFormatter.parse(it.date) }
                        .map {
                            // Copies the fields in order, replacing the date string with its
                            // parsed value.
                            TrainingData(
                                    it.name,
                                    it.cost,
                                    DateFormatter.parse(it.date),
                                    it.type,
                                    it.trainer
                            )
                        }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receivedTrainingHistory(emptyList())
                        },
                        onNext = {
                            interactorOutput.receivedTrainingHistory(it)
                        }
                )
    }
}
