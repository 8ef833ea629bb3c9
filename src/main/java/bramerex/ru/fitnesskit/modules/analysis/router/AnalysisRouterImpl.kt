package bramerex.ru.fitnesskit.modules.analysis.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.analysis.view.AnalysisDescriptionFragment

/**
 * Implementation of the redirection URL for the Analysis.
 */
class AnalysisRouterImpl(val fragment: BaseView) : AnalysisRouter {

	/**
	 * Implementation method for opening a fragment when selecting a file.
	 *
	 * @param url - the URL of the selected file.
	 */
	override fun openAnalysisDescription(url: String) {
		// The file URL is handed to the fragment factory, and that fragment then replaces the
		// current one through the host view's navigator.
		fragment.fragmentNavigator.changeFragment(AnalysisDescriptionFragment.newInstance(url))
	}

}
