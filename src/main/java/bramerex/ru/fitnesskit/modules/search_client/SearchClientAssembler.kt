/*
 * Wires the search-client screen together. It builds an interactor backed by the app database and
 * the given flow storage, a router bound to the fragment and a mapper. All three are handed to a
 * presenter, and the presenter and fragment are then linked both ways.
 */
package bramerex.ru.fitnesskit.modules.search_client

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage
import bramerex.ru.fitnesskit.modules.search_client.model.interactor.SearchClientInteractorImpl
import bramerex.ru.fitnesskit.modules.search_client.presenter.ClientDataMapperImpl
import bramerex.ru.fitnesskit.modules.search_client.presenter.SearchClientPresenterImpl
import bramerex.ru.fitnesskit.modules.search_client.router.SearchClientRouterImpl
import bramerex.ru.fitnesskit.modules.search_client.view.SearchClientFragment

class SearchClientAssembler {
    fun assemble(view: SearchClientFragment, flowStorage: SearchClientFlowStorage) {

        val interactor = SearchClientInteractorImpl(
            db = FitnessKitApp.components(view.context).appComponent().db(),
            flowStorage = flowStorage
        )

        val router = SearchClientRouterImpl(
            fragment = view
        )

        val mapper = ClientDataMapperImpl()

        val presenter = SearchClientPresenterImpl(interactor, router, mapper)

        // The two-way link is made only after the presenter has been built with all its
        // collaborators.
        presenter.setView(view)
        view.setPresenter(presenter)
    }
}
