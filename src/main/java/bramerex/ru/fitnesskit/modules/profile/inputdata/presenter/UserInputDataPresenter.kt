/*
 * An abstract presenter over BasePresenter, typed to UserInputDataView and
 * UserInputDataInteractor. The constructor passes its interactor straight to the base class, and
 * subclasses supply the four event handlers.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor.UserInputDataInteractor
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataView

/**
 * Events the profile data screen sends to its presenter.
 */
abstract class UserInputDataPresenter(
        interactor: UserInputDataInteractor
) : BasePresenter<UserInputDataView, UserInputDataInteractor>(interactor) {
    abstract fun submitTapped(user: UserData)
    abstract fun vkTapped()
    abstract fun skipTapped()
    abstract fun requestUserData()
}
