/*
 * Callback the interactor uses to deliver search results, wrapped as ClientData.
 */
package bramerex.ru.fitnesskit.modules.search_client.model.interactor

import bramerex.ru.fitnesskit.modules.search_client.presenter.ClientData

interface SearchClientInteractorOutput {
    fun receivedFoundClientsData(clientData: ClientData)
}
