/*
 * Callback through which the training history interactor delivers its list, which is empty after
 * an error.
 */
package bramerex.ru.fitnesskit.modules.training_history.model.interactor

import bramerex.ru.fitnesskit.modules.training_history.presenter.TrainingData

interface TrainingHistoryInteractorOutput {
    fun receivedTrainingHistory(trainings: List<TrainingData>)
}
