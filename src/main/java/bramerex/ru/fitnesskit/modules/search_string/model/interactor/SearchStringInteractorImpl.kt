/*
 * Stores the text being searched and filters the stored values by it, handing the matches to the
 * output held by BaseInteractor.
 */
package bramerex.ru.fitnesskit.modules.search_string.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage

class SearchStringInteractorImpl(
  private val flowStorage: SearchStringFlowStorage
): BaseInteractor<SearchStringInteractorOutput>(null), SearchStringInteractor {

  override fun saveValue(value: String) {
    flowStorage.value = value
  }

  override fun requestValues(value: String) {
    // This is a case-insensitive substring match that keeps the original order: with Yoga and
    // Pilates and the query "GA", only Yoga is kept, and an empty query keeps every value.
    val filteredValues = flowStorage.values.filter {
      it.toLowerCase().contains(value.toLowerCase())
    }

    interactorOutput.valuesReceived(filteredValues)
  }
}
