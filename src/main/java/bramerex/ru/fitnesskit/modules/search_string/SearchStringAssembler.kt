/*
 * Wires the search-string screen: an interactor over the storage from
 * SearchStringFlowStorage.instance, a presenter over the fragment and that interactor, then each
 * linked back to its caller.
 */
package bramerex.ru.fitnesskit.modules.search_string

import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage
import bramerex.ru.fitnesskit.modules.search_string.model.interactor.SearchStringInteractorImpl
import bramerex.ru.fitnesskit.modules.search_string.presenter.SearchStringPresenterImpl
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringFragment

class SearchStringAssembler {

  fun assemble(view: SearchStringFragment) {
    val flowStorage = SearchStringFlowStorage.instance
    val interactor = SearchStringInteractorImpl(flowStorage)
    val presenter = SearchStringPresenterImpl(view, interactor)

    // The interactor exists before the presenter, so its output is set here afterwards;
    // requestValues reports its matches to this output.
    interactor.setOutput(presenter)
    view.presenter = presenter
  }
}
