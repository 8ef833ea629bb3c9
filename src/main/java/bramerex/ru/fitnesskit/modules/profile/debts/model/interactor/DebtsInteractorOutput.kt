/*
 * Callbacks that DebtsInteractorImpl uses to report debt and order results or failures. They are
 * always invoked on Android's main thread.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.interactor

import bramerex.ru.fitnesskit.modules.profile.debts.model.entity.Order
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtData

interface DebtsInteractorOutput {

    fun receivedDebts(debtsData: MutableList<DebtData>)

    /**
     * Called only when the debt list request fails.
     */
    fun receivedDebtsError()

    fun orderReceived(order: Order)

    fun requestOrderError()
}
