/*
 * Declares the single request the history screen sends to its presenter.
 */
package bramerex.ru.fitnesskit.modules.training_history.presenter

interface TrainingHistoryPresenter {
    fun requestData()
}
