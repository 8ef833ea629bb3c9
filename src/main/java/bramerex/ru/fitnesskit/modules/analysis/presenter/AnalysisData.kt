/*
 * Title and file URL pair the interactor passes to the presenter.
 */
package bramerex.ru.fitnesskit.modules.analysis.presenter

class AnalysisData(var title: String, var fileUrl: String) {
	override fun toString(): String {
		return "AnalysisData(title='$title', fileUrl='$fileUrl')"
	}
}
