/*
 * Wires the SMS login screen together. It takes the database, user manager and FCM token manager
 * from the app component reached through the fragment's context, then builds the interactor,
 * presenter and router. It links them both ways: the presenter calls the interactor, and the
 * interactor reports its results back to the presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.login

import android.content.Context
import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.app.analytics.AnalyticsManager
import bramerex.ru.fitnesskit.fcm.FcmTokenManager
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractor
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.login.presenter.SmsLoginPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.login.router.SmsLoginRouterImpl
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment
import bramerex.ru.fitnesskit.user.UserManager

class SmsLoginAssembler {
    fun assemble(view: SmsLoginFragment) {
        val db = FitnessKitApp
                .components(view.context)
                .appComponent()
                .db()

        val userManager: UserManager = FitnessKitApp
                .components(view.context)
                .appComponent()
                .userManager()
        val fcmTokenManager: FcmTokenManager = FitnessKitApp
                .components(view.context)
                .appComponent()
                .fcmTokenManager()

        // The analytics manager is made new on each assembly rather than taken from the app
        // component.
        val interactor: SmsLoginInteractor = SmsLoginInteractorImpl(
                db,
                fcmTokenManager,
                userManager,
                AnalyticsManager(view.context as Context)
        )
        val presenter = SmsLoginPresenterImpl(interactor)
        presenter.setView(view)

        val router = SmsLoginRouterImpl(view.fragmentNavigator)
        // Makes the presenter the receiver of the interactor's success and error callbacks.
        interactor.setOutput(presenter)
        presenter.router = router
        // The fragment gets the presenter last, once its router and interactor output are set.
        view.setPresenter(presenter)
    }
}
