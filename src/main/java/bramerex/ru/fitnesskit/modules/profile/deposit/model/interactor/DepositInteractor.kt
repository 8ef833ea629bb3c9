/*
 * Requests the details of one deposit, passing along whether it is a bonus deposit.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.model.interactor

interface DepositInteractor {
    fun requestDepositDetails(depositId: String, bonus: Boolean)
}
