package bramerex.ru.fitnesskit.app.splash

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.splash.interactor.SplashInteractorImpl
import bramerex.ru.fitnesskit.app.splash.presenter.SplashPresenterImpl
import bramerex.ru.fitnesskit.app.splash.router.SplashRouterImpl
import bramerex.ru.fitnesskit.app.splash.view.SplashActivity
import bramerex.ru.fitnesskit.modules.selectclub.model.ClubSelectionManagerImpl

class SplashAssembler {

	/**
	 * Wires the splash module by hand: router and club manager take the activity, interactor gets
	 * the app database, and the presenter is handed back to the view.
	 */
	fun assemble(view: SplashActivity) {
		val db = FitnessKitApp.components(view).appComponent().db()

		val router = SplashRouterImpl(view)
		val clubSelectionManager = ClubSelectionManagerImpl(view)
		val interactor = SplashInteractorImpl(db, clubSelectionManager)

		val presenter = SplashPresenterImpl(view, router, interactor)
		// Must run before the view calls the presenter.
		view.presenter = presenter
	}

}
