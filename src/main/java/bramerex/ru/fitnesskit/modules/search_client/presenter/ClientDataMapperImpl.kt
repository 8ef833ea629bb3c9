/*
 * Turns found clients into rows for the list adapter: a divider first, then each client followed
 * by a divider, so two clients give five rows.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter

import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class ClientDataMapperImpl: ClientDataMapper {

	/**
	 * Each map call clears and returns this same instance, so a later call overwrites the earlier
	 * result.
	 */
	var list: MutableList<Any> = mutableListOf()

	override fun map (from:ClientData):List<Any> {

		list.clear()

		list.add(FullDividerItem())

		for (client in from.clients) {

			list.add(FoundClientItem(
				name = client.name,
				lastName = client.lastName,
				phone = "+${client.phone}",
				crmId = client.crmId,
				image = client.image ))

			list.add(FullDividerItem())
		}

		return list
	}

}
