package bramerex.ru.fitnesskit.app.menu.view

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.ModuleTypes
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.ui.ProfileHeaderView
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.UIUtils

class MoreFragment : BaseFragment<SideMenuPresenter>() {


	lateinit var headerView: ProfileHeaderView


	override fun initViewsKotlin(view: View) {
		super.initViewsKotlin(view)

		// Title is set empty on this screen.
		setToolbarTitle("", 0)

		initHeader()

		requireView().findViewById<ListView>(R.id.menu_list_view).adapter = MoreListViewAdapter(activity, presenter)
		requireView().findViewById<ListView>(R.id.menu_list_view).onItemClickListener = object : AdapterView.OnItemClickListener {

			override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
				// Position 0 is the profile row only when a header was actually added; without
				// one, position 0 is an ordinary menu item.
				if (isProfileHeaderClicked(position)) {
					// menu item type of the profile screen
					presenter.menuItemSelected(ModuleTypes.ACCOUNT)
					return
				}

				// ListView positions count header rows, so the header count is removed;
				// TAB_BAR_ITEMS_COUNT is added back because the adapter hides that many leading
				// items. With one header and 4 tab items, position 3 reads presenter item 6.
				val adapterPosition = position - requireView().findViewById<ListView>(R.id.menu_list_view).headerViewsCount + Settings.TAB_BAR_ITEMS_COUNT
				val type = presenter.getData(adapterPosition).type
				presenter.menuItemSelected(type)
			}
		}
	}

	private fun initHeader() {
		headerView = ProfileHeaderView(context)

		// The header is added only when profile is available; otherwise top padding stands in for
		// the missing header.
		if (Settings.PROFILE_AVAILABLE) {
			requireView().findViewById<ListView>(R.id.menu_list_view).addHeaderView(headerView)
		} else {
			requireView().findViewById<ListView>(R.id.menu_list_view).setPadding(0, UIUtils.convertDpToPixel(16f).toInt(), 0, 0)
		}

		val user = User.instance
		// The header gets data only for an authenticated user; otherwise it keeps its defaults.
		if (user.isAuthenticated)
			headerView.setData(user.imageURL, user.name + " " + user.lastName)
	}

	private fun isProfileHeaderClicked(position: Int): Boolean {
		return position == 0 && requireView().findViewById<ListView>(R.id.menu_list_view) != null && requireView().findViewById<ListView>(R.id.menu_list_view).headerViewsCount == 1
	}

	override fun initPresenter() {
		val app = activity?.application as FitnessKitApp
		presenter = app.components().sideMenuComponents().presenter().presenter()
	}

	override fun requestData() {
		presenter.requestUnreadMessages()
	}

	override fun getLayoutResource(): Int {
		return R.layout.more_fragment
	}

	override fun clearPresenter() {

	}

	override fun getScreenName(): String {
		return "Ещё"
	}


}
