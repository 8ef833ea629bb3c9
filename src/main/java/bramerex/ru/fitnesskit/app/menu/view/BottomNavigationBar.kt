/*
 * Builds the bottom tab bar from the side menu items plus a "more" item, restyles its item views
 * and passes tab selections to a SideMenuPresenter. initBottomNavigationBar must run first,
 * because it injects the presenter and hands it this view and the navigator before anything else
 * touches it. updateView, the SideMenuView callback, turns the presenter's badge data into show or
 * hide calls on the MainActivity. The activity in turn reads the bottomNavigationBar field to find
 * the chat tab by its menu item id.
 */
package bramerex.ru.fitnesskit.app.menu.view

import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import javax.inject.Inject
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.app.MainActivity
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.ModuleTypes
import bramerex.ru.fitnesskit.app.menu.MoreSettings
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings
import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter
import bramerex.ru.fitnesskit.util.UIUtils

class BottomNavigationBar(private val activity: MainActivity, private val navigator: FragmentNavigator) : SideMenuView {

    @Inject
    lateinit var presenter: SideMenuPresenter
    /**
     * Looked up when the object is constructed, so the activity's layout must already be set by
     * then.
     */
    val bottomNavigationBar: BottomNavigationView = activity.findViewById(R.id.bottomNavigationBar)

    fun initBottomNavigationBar() {
        initPresenter()
        presenter.requestUnreadMessages()

        // The items are copied so that inserting "more" leaves SideMenuSettings.items untouched.
        // For example, with MORE_TAB_NUMBER 2 the "more" item becomes the third entry.
        val activityMenuItems = ArrayList<MenuItem>()
        activityMenuItems.addAll(SideMenuSettings.items)
        val moreItem = MenuItem(MoreSettings.MORE_TITLE, R.drawable.more, ModuleTypes.MORE)
        activityMenuItems.add(Settings.MORE_TAB_NUMBER, moreItem)

        for ((index, menuItem) in activityMenuItems.withIndex()) {
            // The menu item id is the item type, which later lookups such as the chat tab
            // rely on.
            bottomNavigationBar.menu.add(Menu.NONE, menuItem.type, Menu.NONE, menuItem.name)
                    .setIcon(menuItem.image)
            // The check runs after the add, so up to TAB_BAR_ITEMS_COUNT + 1 items are added. With
            // a count of 4, indices 0 to 4 give five tabs.
            if (index == Settings.TAB_BAR_ITEMS_COUNT) break
        }

        // Runs after the items are added, because it restyles the child views that the bar holds
        // for them.
        initBarUI()

        // Choosing the chat tab clears its badge before the presenter handles the item. Returning
        // true lets the bar show the item as selected.
        bottomNavigationBar.setOnNavigationItemSelectedListener {
            if (it.itemId == ModuleTypes.CHAT)
                activity.hideChatIndicator()
            presenter.menuItemSelected(it.itemId)
            true
        }
    }

    private fun initBarUI() {
        // Assumes the bar's first child is its menu view; the cast throws if it is not.
        val bottomNavigationMenu = bottomNavigationBar.getChildAt(0) as BottomNavigationMenuView
        for (i in 0 until bottomNavigationMenu.childCount) {
            val item = bottomNavigationMenu.getChildAt(i)
            val icon: View = item.findViewById(R.id.icon)
            val lp: ViewGroup.LayoutParams = icon.layoutParams
            lp.height = UIUtils.convertDpToPixel(20f).toInt()
            lp.width = UIUtils.convertDpToPixel(20f).toInt()
            icon.layoutParams = lp
            icon.y += UIUtils.convertDpToPixel(4f)

            val smallLabel: TextView = bottomNavigationMenu.getChildAt(i).findViewById(R.id.smallLabel)
            smallLabel.textSize = 11f

            val largeLabel: TextView = bottomNavigationMenu.getChildAt(i).findViewById(R.id.largeLabel)
            largeLabel.textSize = 11f
        }
        UIUtils.disableShiftMode(bottomNavigationBar)
    }

    fun onBackPressed() {
        presenter.pressedBack()
    }

    /**
     * The presenter is lateinit, so injection has to happen before setView and setNavigator are
     * called on it.
     */
    private fun initPresenter() {
        (activity.application as FitnessKitApp)
                .components()
                .sideMenuComponents()
                .presenter()
                .inject(this)
        presenter.setView(this)
        presenter.setNavigator(navigator)
    }

    override fun updateView() {
        val notificationsBadgeData = presenter.getNotificationsBadgeData()
        val notificationsHidden = (notificationsBadgeData == null)

        val chatBadgeData = presenter.getChatBadgeData()
        val chatHidden = (chatBadgeData == null)

        if (notificationsHidden) {
            activity.hideNotificationsIndicator()
        } else {
            activity.showNotificationsIndicator()
        }

        if (chatHidden) {
            activity.hideChatIndicator()
        } else {
            activity.showChatIndicator()
        }
    }
}
