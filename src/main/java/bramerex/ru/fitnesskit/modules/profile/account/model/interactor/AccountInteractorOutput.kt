/*
 * A single callback through which the loaded account summary reaches its receiver.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.interactor

import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountData

interface AccountInteractorOutput {
    fun receiveAccountData(data: AccountData)
}
