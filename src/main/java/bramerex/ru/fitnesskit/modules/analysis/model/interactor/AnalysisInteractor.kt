package bramerex.ru.fitnesskit.modules.analysis.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

/**
 * Delivers the analysis list to its output.
 */
abstract class AnalysisInteractor(db: DB) : BaseInteractor<AnalysisInteractorOutput>(db) {

    /**
     * Results go to the output held by the base class, not back as a return value.
     */
    abstract fun loadAnalysis()

}
