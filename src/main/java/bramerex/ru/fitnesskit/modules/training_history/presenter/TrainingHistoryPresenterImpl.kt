/*
 * Drives the training history screen: requestData shows a progress bar and asks the interactor for
 * data, and the interactor answers through receivedTrainingHistory, which hides the bar and hands
 * the mapped rows to the view.
 */
package bramerex.ru.fitnesskit.modules.training_history.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.training_history.model.interactor.TrainingHistoryInteractor
import bramerex.ru.fitnesskit.modules.training_history.model.interactor.TrainingHistoryInteractorOutput
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryView

class TrainingHistoryPresenterImpl(
    interactor: TrainingHistoryInteractor,
    private val mapper: TrainingHistoryUIMapper
) :
    BasePresenter<TrainingHistoryView, TrainingHistoryInteractor>(interactor), TrainingHistoryPresenter,
    TrainingHistoryInteractorOutput {
    
    override fun requestData() {
        view.showProgressBar()
        interactor.requestData()
    }
    
    /**
     * Called by the interactor with results; the safe calls skip both view updates when view is
     * null.
     */
    override fun receivedTrainingHistory(trainings: List<TrainingData>) {
        view?.hideProgressBar()
        view?.showTrainingHistory(mapper.map(trainings))
    }
}
