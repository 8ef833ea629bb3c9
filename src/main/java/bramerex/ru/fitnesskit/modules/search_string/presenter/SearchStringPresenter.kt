/*
 * Handles each typed search text and a tap on one found item.
 */
package bramerex.ru.fitnesskit.modules.search_string.presenter

import bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem

interface SearchStringPresenter {

    fun requestData(value: String)

    fun foundItemClicked(item: FoundItem)
}
