package bramerex.ru.fitnesskit.app.splash.presenter

import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.app.splash.interactor.SplashInteractor
import bramerex.ru.fitnesskit.app.splash.router.SplashRouter
import bramerex.ru.fitnesskit.app.splash.view.SplashView
import bramerex.ru.fitnesskit.user.User

class SplashPresenterImpl(private val view: SplashView, private val router: SplashRouter, private val interactor: SplashInteractor) : SplashPresenter {

	override fun splashCreate() {
		// Club selection is shown only when the setting asks for it, none is chosen yet, the
		// choice is not settled by there being exactly one club, and the user is not signed in;
		// any failed condition goes straight to the main app.
		if (Settings.SHOULD_SELECT_CLUB && !interactor.isClubSelected() && interactor.getClubsCount() != 1 && !User.instance.isAuthenticated) {
			router.openSelectClub()
		} else {
			router.openMainApp()
		}
	}
}
