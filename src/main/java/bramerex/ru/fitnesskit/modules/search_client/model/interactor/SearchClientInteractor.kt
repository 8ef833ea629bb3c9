/*
 * Model-layer contract for the search screen: start a client search for a Value and remember the
 * chosen found client.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.interactor

import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem

interface SearchClientInteractor {

    fun requestData(value: Value)

    fun saveClient(client: FoundClientItem)
}
