/*
 * Shows a search field and a list of found clients. Text typed into the field is filtered,
 * debounced and sent to the presenter as a Value. The presenter answers through
 * showFoundClientsData, which refills the list that the adapter is bound to. Tapping a client row
 * hides the keyboard and passes that row's item to the presenter.
 */
package bramerex.ru.fitnesskit.modules.search_client.view

import android.os.Bundle
import android.view.View

import com.github.nitrico.lastadapter.LastAdapter
import com.jakewharton.rxbinding2.widget.RxTextView

import java.util.concurrent.TimeUnit

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentFoundClientItemBinding
import bramerex.ru.fitnesskit.modules.search_client.SearchClientAssembler
import bramerex.ru.fitnesskit.modules.search_client.model.entity.Value
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage
import bramerex.ru.fitnesskit.modules.search_client.presenter.SearchClientPresenter
import bramerex.ru.fitnesskit.modules.search_client.presenter.item.FoundClientItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.views.RoundedTextView

class SearchClientFragment : BaseFragment<SearchClientPresenter>(), SearchClientView {

	companion object {

		private const val FLOW_STORAGE_ARGUMENT = "FLOW_STORAGE_ARGUMENT"

		/**
		 * Stores the flow storage as a parcelable argument so that initPresenter can read it back.
		 */
		fun newInstance(flowStorage: SearchClientFlowStorage): SearchClientFragment {

			val fragment = SearchClientFragment()
			val bundle = Bundle()
			bundle.putParcelable(FLOW_STORAGE_ARGUMENT, flowStorage)
			fragment.arguments = bundle
			return fragment
		}

	}

	/**
	 * This list is handed to the adapter, so showFoundClientsData refills it in place instead of
	 * replacing it.
	 */
	var list: MutableList<Any> = mutableListOf()

	private val adapter = LastAdapter(list, BR.item)
			.map<HeaderItem>(R.layout.component_header_item)
			.map<FullDividerItem>(R.layout.component_full_divider)
			.map<FoundClientItem, ComponentFoundClientItemBinding>(R.layout.component_found_client_item) {
				onClick {

					hideKeyboard()
					// The row position indexes directly into list, because every row the adapter
					// shows comes from it.
					presenter.foundClientItemClicked(list[it.adapterPosition] as FoundClientItem)
				}
			}

	override fun getLayoutResource(): Int = R.layout.search_client_fragment

	override fun initPresenter() {

		// Uses the shared SearchClientFlowStorage.instance when no argument of that type is
		// present.
		val flowStorage = arguments?.get(FLOW_STORAGE_ARGUMENT) as? SearchClientFlowStorage
				?: SearchClientFlowStorage.instance
		SearchClientAssembler().assemble(this, flowStorage)
	}

	override fun requestData() {

	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

		super.onViewCreated(view, savedInstanceState)

		requireView().findViewById<RoundedTextView>(R.id.searchClientEditText).editText.hint = "Введите имя или номер телефона"
		// Only texts longer than two characters pass, and a request is sent once typing has paused
		// for 500 ms. Typing "Ann" and then quickly "Anna" sends only "Anna", while "An" sends
		// nothing.
		RxTextView.textChanges(requireView().findViewById<RoundedTextView>(R.id.searchClientEditText).editText)
				.filter(SearchTextPredicate)
				.debounce(500, TimeUnit.MILLISECONDS)
				.subscribe {
					presenter.requestData(Value(it.toString()))
				}
	}

	override fun showFoundClientsData (data: List<Any>) {

		list.clear()
		list.addAll(data)
		adapter.notifyDataSetChanged()
	}

	override fun initViewsKotlin(view: View?) {

		super.initViewsKotlin(view)

		setToolbarTitle("Добавить клиента")
		adapter.into(requireView().findViewById(R.id.searchClientRecyclerView))
	}
}
