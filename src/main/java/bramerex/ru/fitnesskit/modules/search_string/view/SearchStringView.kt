/*
 * Shows the search results as a list of untyped items.
 */
package bramerex.ru.fitnesskit.modules.search_string.view

import bramerex.ru.fitnesskit.base.BaseView

interface SearchStringView : BaseView {

    fun showData(data: List<Any>)
}
