/*
 * Serves as a MainActivity that uses a bottom tab bar instead of a side menu: createMenu builds
 * the BottomNavigationBar, and openSideMenu does nothing. The chat badge is a view inflated from
 * badge_layout and added into the chat tab's item view; hiding it removes that view again. A local
 * broadcast with NOTIFICATION_RECEIVED_ACTION shows the badge, and its receiver is registered in
 * onCreate and unregistered in onDestroy. The notifications indicator is a separate view, and
 * tapping it opens the messages screen.
 */
package bramerex.ru.fitnesskit.app.menu.view

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import androidx.core.view.iterator
import androidx.fragment.app.FragmentManager
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.MainActivity
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.menu.ModuleTypes
import bramerex.ru.fitnesskit.app.menu.SideMenuSettings
import bramerex.ru.fitnesskit.ui.NotificationsIndicatorView

open class BottomNavigationBarActivity : MainActivity() {

    /**
     * Set in createMenu. Back presses, badge changes and openFirstFragment all go through it, so
     * they must not run before createMenu.
     */
    lateinit var navigationBar: BottomNavigationBar

    override fun createMenu() {
        navigationBar = BottomNavigationBar(this, navigator)
        navigationBar.initBottomNavigationBar()
    }

    override fun getLayoutResource(): Int
        = R.layout.activity_tab_bar

    override fun openSideMenu() {

    }

    val broadCastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            // A null intent gives a null action, which never matches, so nothing is shown.
            if (intent?.action == NOTIFICATION_RECEIVED_ACTION) {
                showChatIndicator()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with LocalBroadcastManager, so only broadcasts sent inside this app's process
        // reach it.
        LocalBroadcastManager.getInstance(this).
                registerReceiver(broadCastReceiver, IntentFilter(NOTIFICATION_RECEIVED_ACTION))

        findViewById<NotificationsIndicatorView>(R.id.notificationsIndicatorView).setOnClickListener {
            navigator.navigateToMessages()
        }
        findViewById<NotificationsIndicatorView>(R.id.notificationsIndicatorView).setBackgroundColor(ContextCompat.getColor(this, Settings.NAVIGATION_BAR_COLOR))
        setEmptyToolbarTitle()
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(broadCastReceiver)
        super.onDestroy()
    }

    fun hideNavigationBar() {
        findViewById<BottomNavigationView>(R.id.bottomNavigationBar).visibility = View.GONE
    }

    /**
     * The presenter is told about every back press. If a fragment tagged SmsLoginFragment exists,
     * the back stack entry with that name and every entry above it are popped, and the default
     * back handling is skipped.
     */
    override fun onBackPressed() {
        navigationBar.onBackPressed()
        if (supportFragmentManager.findFragmentByTag("SmsLoginFragment") == null) {
            super.onBackPressed()
        } else {
            supportFragmentManager.popBackStack("SmsLoginFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }

    override fun showNotificationsIndicator() {
        findViewById<NotificationsIndicatorView>(R.id.notificationsIndicatorView).showIndicator()
    }

    override fun hideNotificationsIndicator() {
        findViewById<NotificationsIndicatorView>(R.id.notificationsIndicatorView).hideIndicator()
    }

    override fun showChatIndicator() {
        val bottomNavigationBar = navigationBar.bottomNavigationBar
        val iterator = bottomNavigationBar.menu.iterator()
        // i counts menu items, so it points at the item view in the same position; this relies on
        // the menu order matching the child view order.
        var i = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            if (item.itemId == ModuleTypes.CHAT) {
                // The safe casts make the method do nothing if the views are not of the expected
                // types.
                val bottomNavigationMenuView = bottomNavigationBar.getChildAt(0) as? BottomNavigationMenuView
                val bottomNavigationItemView = bottomNavigationMenuView?.getChildAt(i) as? BottomNavigationItemView

                // Inflated against the menu view so it gets layout params, but not attached to it.
                // Those params are then copied into FrameLayout params that center the badge
                // horizontally, offset it by the margins and place it inside the item view.
                val badgeLayout = LayoutInflater.from(this).inflate(R.layout.badge_layout, bottomNavigationMenuView, false)

                val lp = FrameLayout.LayoutParams(badgeLayout.layoutParams)
                lp.gravity = Gravity.CENTER_HORIZONTAL
                lp.topMargin = resources.getDimension(R.dimen.design_bottom_navigation_margin).toInt()
                lp.leftMargin = resources.getDimension(R.dimen.chat_badge_size).toInt()

                // Add the badge only once
                val existingBadge = bottomNavigationItemView?.findViewById<View>(R.id.badge)
                // Repeated calls, from broadcasts or updateView, keep a single badge.
                if (existingBadge == null) {
                    bottomNavigationItemView?.addView(badgeLayout, lp)
                }
            }
            i++
        }
    }

    override fun hideChatIndicator() {
        val bottomNavigationBar = navigationBar.bottomNavigationBar
        var i = 0
        bottomNavigationBar.menu.forEach {
            if (it.itemId == ModuleTypes.CHAT) {
                val bottomNavigationMenuView = bottomNavigationBar.getChildAt(0) as? BottomNavigationMenuView
                val bottomNavigationItemView = bottomNavigationMenuView?.getChildAt(i) as? BottomNavigationItemView
                bottomNavigationItemView?.let {
                    val badgeView = bottomNavigationItemView.findViewById<View>(R.id.badge)
                    bottomNavigationItemView.removeView(badgeView)
                }
            }
            i++
        }
    }

    companion object {
        /**
         * Readable from other classes, for example by code that sends the broadcast, but only this
         * class can change it.
         */
        var NOTIFICATION_RECEIVED_ACTION = "NOTIFICATION_RECEIVED_ACTION"
            private set
    }

    /**
     * When "more" is the first tab, it is opened in place of the first side menu item.
     */
    override fun openFirstFragment() {
        // Opens the first side menu item, which throws if the item list is empty. When "more" sits
        // at tab 0 it is opened instead.
        var itemType = SideMenuSettings.items[0].type
        if (Settings.MORE_TAB_NUMBER == 0) { itemType = ModuleTypes.MORE }
        navigationBar.presenter.menuItemSelected(itemType)
    }
}
