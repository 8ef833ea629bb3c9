/*
 * Starts loading training history; results arrive through TrainingHistoryInteractorOutput, not a
 * return value.
 */
package bramerex.ru.fitnesskit.modules.training_history.model.interactor

interface TrainingHistoryInteractor {
    fun requestData()
}
