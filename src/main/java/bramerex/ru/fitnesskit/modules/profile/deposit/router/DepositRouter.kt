/*
 * Opens the payment screen to refill the deposit with this id.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.router

interface DepositRouter {
    fun openPayment(depositId: String)
}
