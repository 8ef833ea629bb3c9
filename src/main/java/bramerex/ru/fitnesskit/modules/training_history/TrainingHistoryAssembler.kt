/*
 * Wires the training history screen together. It gets the database from the app components,
 * reached through the fragment's context. It builds an interactor on that database and creates a
 * UI mapper, and both go into the presenter. The presenter and the fragment are then linked in
 * both directions. The lookup reads view.context, so the result depends on the fragment's context
 * at the moment assemble is called.
 */
package bramerex.ru.fitnesskit.modules.training_history

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.training_history.model.interactor.TrainingHistoryInteractor
import bramerex.ru.fitnesskit.modules.training_history.model.interactor.TrainingHistoryInteractorImpl
import bramerex.ru.fitnesskit.modules.training_history.presenter.TrainingHistoryPresenterImpl
import bramerex.ru.fitnesskit.modules.training_history.presenter.TrainingHistoryUIMapper
import bramerex.ru.fitnesskit.modules.training_history.presenter.TrainingHistoryUIMapperImpl
import bramerex.ru.fitnesskit.modules.training_history.router.TrainingHistoryRouterImpl
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryFragment

class TrainingHistoryAssembler {
    fun assemble(view: TrainingHistoryFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor: TrainingHistoryInteractor = TrainingHistoryInteractorImpl(db)
        // The router is created but not handed to the presenter
        TrainingHistoryRouterImpl(view)
        val mapper: TrainingHistoryUIMapper = TrainingHistoryUIMapperImpl()
        val presenter = TrainingHistoryPresenterImpl(interactor, mapper)

        // Both links are set here, so neither the presenter nor the fragment creates the other.
        presenter.setView(view)
        view.setPresenter(presenter)
    }
}
