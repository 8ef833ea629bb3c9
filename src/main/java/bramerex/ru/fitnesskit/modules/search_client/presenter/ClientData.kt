/*
 * Holds the clients found by a search, for the presenter to map.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter

import bramerex.ru.fitnesskit.modules.search_client.model.entity.Client

class ClientData (

	val clients:List<Client>
)
