/*
 * Declares the analysis list presenter: requestAnalysis starts loading, the count and per-index
 * data calls let the view fill its rows, and analysisSelected reacts to a tapped row.
 */
package bramerex.ru.fitnesskit.modules.analysis.presenter

import bramerex.ru.fitnesskit.base.BaseListPresenter
import bramerex.ru.fitnesskit.modules.analysis.model.interactor.AnalysisInteractor
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisView

/**
 * Presenter for the analysis list; the index arguments are list positions.
 */
abstract class AnalysisPresenter(interactor: AnalysisInteractor) : BaseListPresenter<AnalysisView, AnalysisInteractor, AnalysisData>(interactor) {

    abstract fun requestAnalysis()

    abstract fun analysisSelected(index: Int)

    abstract fun getAnalysisData(index: Int): AnalysisData

    abstract fun getAnalysisCount(): Int

}
