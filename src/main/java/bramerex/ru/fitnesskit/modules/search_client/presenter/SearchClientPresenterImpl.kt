/*
 * Runs the client search screen. Queries from the view go to the interactor, and its results come
 * back through receivedFoundClientsData, where they are mapped to rows and passed to the view. A
 * click on a found client stores that client through the interactor and then navigates back.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.modules.search_client.model.interactor.SearchClientInteractor
import bramerex.ru.fitnesskit.modules.search_client.model.interactor.SearchClientInteractorOutput
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem
import bramerex.ru.fitnesskit.modules.search_client.router.SearchClientRouter
import bramerex.ru.fitnesskit.modules.search_client.view.SearchClientView

class SearchClientPresenterImpl(

	interactor: SearchClientInteractor,
	private val router: SearchClientRouter,
	private val searchClientMapper: ClientDataMapperImpl

) : BasePresenter<SearchClientView, SearchClientInteractor>(interactor), SearchClientPresenter, SearchClientInteractorOutput {

	override fun requestData (value: Value) {

		interactor.requestData(value)
	}

	override fun receivedFoundClientsData (clientData: ClientData) {

		// The result is dropped when no view is attached, because view is nullable here.
		view?.showFoundClientsData(searchClientMapper.map(clientData))
	}

	override fun foundClientItemClicked (client: FoundClientItem) {

		interactor.saveClient(client)
		// Runs after the save, so the client is already stored when the back navigation happens.
		router.backToClientRegistrationFragment()
	}
}
