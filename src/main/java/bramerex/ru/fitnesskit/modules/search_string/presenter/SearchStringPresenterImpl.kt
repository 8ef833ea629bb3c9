/*
 * Turns view events into interactor calls and interactor results into rows for the view: typed
 * text is saved and filtered, a picked match is saved before the screen closes, and the matches
 * come back as rows.
 */
package bramerex.ru.fitnesskit.modules.search_string.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.search_string.model.interactor.SearchStringInteractor
import bramerex.ru.fitnesskit.modules.search_string.model.interactor.SearchStringInteractorOutput
import bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringView
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class SearchStringPresenterImpl(
  view: SearchStringView,
  interactor: SearchStringInteractor
) : BasePresenter<SearchStringView, SearchStringInteractor>(view, interactor), SearchStringPresenter,
    SearchStringInteractorOutput
{

  override fun requestData(value: String) {
    interactor.saveValue(value)
    interactor.requestValues(value)
  }

  // The chosen match overwrites whatever text was saved while typing, so the stored value is the
  // picked item.
  override fun foundItemClicked(item: FoundItem) {
    interactor.saveValue(item.value)

    view.back()
  }

  override fun valuesReceived(values: List<String>) {
    // Every match is framed by dividers, so n values give 2n+1 rows: Box and Yoga give divider,
    // Box, divider, Yoga, divider, and no values give a single divider.
    val itemsWithDividers: MutableList<Any> = mutableListOf()

    itemsWithDividers.add(FullDividerItem())

    values.forEach {
      itemsWithDividers.add(FoundItem(it))
      itemsWithDividers.add(FullDividerItem())
    }

    view.showData(itemsWithDividers)
  }
}
