package bramerex.ru.fitnesskit.modules.analysis.router

/**
 * URL redirection interface for the Analysis.
 */
interface AnalysisRouter {

	/**
	 * Method for opening a fragment when selecting a file.
	 *
	 * @param url - the URL of the selected file.
	 */
	fun openAnalysisDescription(url: String)

}
