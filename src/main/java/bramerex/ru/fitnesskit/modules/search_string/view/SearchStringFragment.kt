/*
 * Shows a search field and the list of matching values, sending debounced text to the presenter
 * and a tapped match to foundItemClicked. The starting text comes from the arguments set by
 * newInstance, SearchStringAssembler wires the presenter in initPresenter, and showData refills
 * the list that the adapter displays.
 */
package bramerex.ru.fitnesskit.modules.search_string.view

import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import kotlinx.android.synthetic.main.search_fragment.*
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentFoundItemBinding
import bramerex.ru.fitnesskit.modules.search_string.SearchStringAssembler
import bramerex.ru.fitnesskit.modules.search_string.presenter.SearchStringPresenter
import bramerex.ru.fitnesskit.modules.search_string.presenter.item.FoundItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class SearchStringFragment: BaseFragment<SearchStringPresenter>(), SearchStringView {

  companion object {
    private const val VALUE_ARGUMENT = "VALUE_ARGUMENT"

    fun newInstance(value: String) = SearchStringFragment().apply {
      arguments = Bundle().apply {
        putString(VALUE_ARGUMENT, value)
      }
    }
  }

  /**
   * The adapter is built over this exact list object, so showData changes it in place instead of
   * reassigning it; it is declared before adapter, so it is initialised first.
   */
  var list = mutableListOf<Any>()

  override fun initPresenter() {
    SearchStringAssembler().assemble(this)
  }

  override fun requestData() {

  }

  override fun showData(data: List<Any>) {
    list.clear()
    list.addAll(data)
    adapter.notifyDataSetChanged()
  }

  override fun getLayoutResource(): Int {
    return R.layout.search_fragment
  }

  private val initialValue
    get() = arguments?.getString(VALUE_ARGUMENT) ?: ""

  override fun initViewsKotlin(view: View) {
    super.initViewsKotlin(view)
    setToolbarTitle("\u0412\u044b\u0431\u0435\u0440\u0438\u0442\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0437\u0430\u043d\u044f\u0442\u0438\u044f")

    // The text is set before subscribing because textChanges emits the current text on
    // subscription, so this value gets its own search once the debounce ends.
    searchEditText.editText.setText(initialValue)
    searchEditText.editText.hint = "\u0412\u0432\u0435\u0434\u0438\u0442\u0435 \u043d\u0430\u0437\u0432\u0430\u043d\u0438\u0435 \u0437\u0430\u043d\u044f\u0442\u0438\u044f"

    // Search only after the user has paused typing
    RxTextView.textChanges(searchEditText.editText)
      .debounce(500, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe {
        presenter.requestData(searchEditText.editText.text.toString())
      }

    adapter.into(searchRecyclerView)
  }

  private val adapter: LastAdapter = LastAdapter(list, BR.item)
    .map<FullDividerItem>(R.layout.component_full_divider)
    .map<FoundItem, ComponentFoundItemBinding>(R.layout.component_found_item) {
      // Only FoundItem rows get this handler, so the cast at the clicked position holds; the
      // keyboard is hidden before the presenter closes the screen.
      onClick {
        hideKeyboard()
        presenter.foundItemClicked(list[it.adapterPosition] as FoundItem)
      }
    }

}
