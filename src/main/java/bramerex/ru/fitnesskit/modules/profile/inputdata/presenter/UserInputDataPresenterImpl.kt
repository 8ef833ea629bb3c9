/*
 * Presenter for the profile input screen. It checks the email before delegating submission to the
 * interactor, and, as the interactor's output, turns results into view updates and router
 * navigation.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.presenter

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor.UserInputDataInteractor
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor.UserInputDataInteractorOutput
import bramerex.ru.fitnesskit.util.CommonUtils

class UserInputDataPresenterImpl(
        interactor: UserInputDataInteractor
) : UserInputDataPresenter(interactor), UserInputDataInteractorOutput {

    lateinit var router: BaseRouter

    /**
     * An empty email is allowed. A non-empty invalid one hides the progress bar and shows an alert
     * without calling the interactor.
     */
    override fun submitTapped(user: UserData) {
        if (user.email.isNotEmpty() && !CommonUtils.isEmailValid(user.email)) {
            view.hideProgressBar()
            view.showAlert("", "Пожалуйста, введите валидный email")
            return
        }
        interactor.submitUser(user)
    }

    override fun vkTapped() {

    }

    override fun skipTapped() {
        router.openPendingModule()
    }

    /**
     * Navigates first, then clears the progress bar and shows a toast; the safe calls tolerate a
     * view that is null by then.
     */
    override fun successChangeUserData() {
        router.openPendingModule()
        view?.hideProgressBar()
        view?.showToast("Данные сохранены")
    }

    override fun authFailed() {
        router.openSmsLogin()
    }

    override fun errorChangeUserData() {
        view?.hideProgressBar()
        view?.showAlert("Проблемы с сетью", "Пожалуйста, попробуйте позднее")
    }

    override fun requestUserData() {
        interactor.requestUserData()
    }

    override fun receivedUserData(user: UserData) {
        view?.updateView(user)
    }
}
