/*
 * Starts loading the debts, or an order that covers all of them.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.model.interactor

interface DebtsInteractor {
    fun requestData()

    fun requestOrderForAllDebts()
}
