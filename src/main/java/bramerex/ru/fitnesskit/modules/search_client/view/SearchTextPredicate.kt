package bramerex.ru.fitnesskit.modules.search_client.view

import io.reactivex.functions.Predicate

// Lets a query through only once it is longer than two characters
internal object SearchTextPredicate : Predicate<CharSequence> {

	/**
	 * Queries of two characters or fewer never reach the presenter.
	 */
	override fun test(text: CharSequence): Boolean {

		return (text.length > 2)
	}

}
