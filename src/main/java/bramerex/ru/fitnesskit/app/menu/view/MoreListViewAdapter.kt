package bramerex.ru.fitnesskit.app.menu.view

import android.content.Context

import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter

/**
 * Shows the left-menu items minus the first TAB_BAR_ITEMS_COUNT, which the bottom tab bar already
 * covers.
 */
class MoreListViewAdapter constructor(context: Context?, presenter: SideMenuPresenter?) : LeftMenuAdapter(context, presenter) {

	override fun getCount(): Int {
		// Assumes the full menu has at least TAB_BAR_ITEMS_COUNT items, or the count goes
		// negative.
		return super.getCount() - Settings.TAB_BAR_ITEMS_COUNT
	}

	/**
	 * Index 0 here maps to index TAB_BAR_ITEMS_COUNT in the full menu.
	 */
	override fun getItem(i: Int): MenuItem {
		return super.getItem(i + Settings.TAB_BAR_ITEMS_COUNT)
	}

	override fun getItemId(i: Int): Long {
		return super.getItemId(i + Settings.TAB_BAR_ITEMS_COUNT)
	}

}
