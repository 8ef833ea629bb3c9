/*
 * Opens the main app by starting the bottom-navigation activity from the hosting fragment.
 */
package bramerex.ru.fitnesskit.modules.selectclub.router

import android.content.Intent

import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity

class SelectClubRouterImpl(private val fragment: Fragment): SelectClubRouter {
    override fun openMainApp() {
        // The fragment must be attached, since its context builds the explicit intent.
        val intent = Intent(fragment.context, BottomNavigationBarActivity::class.java)
        fragment.startActivity(intent)
    }
}
