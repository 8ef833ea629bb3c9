/*
 * Delivers the loaded deposit details, or a failure without details.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor

import bramerex.ru.fitnesskit.modules.profile.deposit.model.entity.DepositDetails

interface DepositInteractorOutput {
    fun receivedTransactions(data: DepositDetails)

    fun receivedError()
}
