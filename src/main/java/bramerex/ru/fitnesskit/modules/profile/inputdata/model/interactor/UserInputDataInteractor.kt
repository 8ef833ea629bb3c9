package bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData

/**
 * Sends the edited profile and reads the current one; results go to UserInputDataInteractorOutput.
 */
abstract class UserInputDataInteractor(db: DB) : BaseInteractor<UserInputDataInteractorOutput>(db) {
    /**
     * Returns nothing, so the outcome of the change has to reach the caller through the output.
     */
    abstract fun submitUser(user: UserData)
    abstract fun requestUserData()
}
