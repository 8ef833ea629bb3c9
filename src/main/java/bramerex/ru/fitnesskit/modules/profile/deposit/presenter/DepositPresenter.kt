/*
 * Loads the deposit details and reacts to the refill button of a deposit.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter

interface DepositPresenter {
    fun requestDepositDetails()

    fun refillDepositClicked(depositId: String)
}
