/*
 * Callback through which the loaded analysis list reaches its listener.
 */
package bramerex.ru.fitnesskit.modules.analysis.model.interactor

import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisData

interface AnalysisInteractorOutput {

    fun analysisReceived(analysis: List<AnalysisData>)

}
