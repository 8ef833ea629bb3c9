/*
 * Handles back navigation for the search screen by calling back on the given view.
 */
package bramerex.ru.fitnesskit.modules.search_client.router

import bramerex.ru.fitnesskit.base.BaseView

class SearchClientRouterImpl(

	val fragment: BaseView

):SearchClientRouter{

	override fun backToClientRegistrationFragment () {
		fragment.back()
	}
}
