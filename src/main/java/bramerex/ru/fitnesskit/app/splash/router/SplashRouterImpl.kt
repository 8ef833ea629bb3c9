package bramerex.ru.fitnesskit.app.splash.router

import android.app.Activity
import android.content.Intent

import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity
import bramerex.ru.fitnesskit.modules.selectclub.SelectClubActivity

/**
 * Each route starts a new activity and leaves the splash activity running; closing it is up to the
 * caller.
 */
class SplashRouterImpl(private val activity: Activity) : SplashRouter {
	override fun openMainApp() {
		val intent = Intent(activity, BottomNavigationBarActivity::class.java)
		activity.startActivity(intent)

	}

	override fun openSelectClub() {
		val intent = Intent(activity, SelectClubActivity::class.java)
		activity.startActivity(intent)
	}
}
