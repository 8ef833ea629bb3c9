package bramerex.ru.fitnesskit.modules.analysis.presenter

import java.util.ArrayList
import bramerex.ru.fitnesskit.modules.analysis.model.interactor.AnalysisInteractor
import bramerex.ru.fitnesskit.modules.analysis.model.interactor.AnalysisInteractorOutput
import bramerex.ru.fitnesskit.modules.analysis.router.AnalysisRouter

/**
 * Implementation presenter for Analysis.
 *
 * [interactor] - module interactor
 */
class AnalysisPresenterImpl(interactor: AnalysisInteractor)
    : AnalysisPresenter(interactor), AnalysisInteractorOutput {

    lateinit var router: AnalysisRouter

	var analysis: List<AnalysisData> = ArrayList()

	/**
	 * Requests the list of analysis from the interactor.
	 */
    override fun requestAnalysis() {
        interactor.loadAnalysis()
    }

	/**
	 * Method for opening a fragment when selecting a file.
	 *
	 * @param index - the index of the selected file.
	 */
	override fun analysisSelected(index: Int) {
		// The index comes from the list position, so it must fall within the last list passed to
		// analysisReceived.
		router.openAnalysisDescription(analysis[index].fileUrl)
	}

	/**
	 * Method for getting analysis with the specified index.
	 *
	 * @param index - index analysis
	 */
	override fun getAnalysisData(index: Int): AnalysisData = analysis[index]

	/**
	 * Method for getting analysis count.
	 */
	override fun getAnalysisCount(): Int = analysis.count()

	/**
	 * Method gets a list of analysis from the interactor and refreshes the screen.
	 * @param analysis - list of analysis.
	 */
	override fun analysisReceived(analysis: List<AnalysisData>) {
		// Both fields point to the same list, so the base data and this presenter's list always
		// agree.
		this.data = analysis
		this.analysis = analysis
		// The view may be detached by this point; the safe call skips the refresh then.
		this.view?.updateView()
	}

}
