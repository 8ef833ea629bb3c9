package bramerex.ru.fitnesskit.modules.analysis

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.analysis.model.interactor.AnalysisInteractorImpl
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisPresenterImpl
import bramerex.ru.fitnesskit.modules.analysis.router.AnalysisRouterImpl
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisFragment

/**
 * Wires the analysis screen: interactor, presenter and router, linked both ways.
 */
class AnalysisAssembler {

    /**
     * Needs view.context, so the fragment must be attached when this runs, and before it uses its
     * presenter.
     */
    fun assemble(view: AnalysisFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = AnalysisInteractorImpl(db)
        // The presenter sets itself as the interactor's output in its base constructor.
        val presenter = AnalysisPresenterImpl(interactor)
        // Router and view are set after construction, so the presenter cannot use them from its
        // constructor.
        presenter.router = AnalysisRouterImpl(view)
        presenter.setView(view)
        view.setPresenter(presenter)
    }
}
