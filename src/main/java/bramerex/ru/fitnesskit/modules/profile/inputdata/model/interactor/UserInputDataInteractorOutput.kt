/*
 * Results of profile editing: the save succeeded or failed, authorization failed, or the current
 * user data loaded.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata.model.interactor

import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData

interface UserInputDataInteractorOutput {
    fun successChangeUserData()
    fun errorChangeUserData()
    fun authFailed()
    fun receivedUserData(user: UserData)
}
