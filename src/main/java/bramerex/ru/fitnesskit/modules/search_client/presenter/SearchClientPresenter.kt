/*
 * Handles a client search by the typed value and a tap on one found client.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter

import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem

interface SearchClientPresenter {

    fun requestData(value: Value)

    fun foundClientItemClicked(client: FoundClientItem)
}
