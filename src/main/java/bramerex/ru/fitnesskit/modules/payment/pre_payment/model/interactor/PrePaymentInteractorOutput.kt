/*
 * Results of the pre-payment interactor: the deposits to choose from, then one of three outcomes
 * of paying from a deposit.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.model.interactor

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Deposit

interface PrePaymentInteractorOutput {

    fun receiveDeposits(deposits: List<Deposit>)

    fun payFromDepositSuccess()

    fun payFromDepositError()

    /**
     * The deposit holds less than the price.
     */
    fun payFromDepositErrorNotEnough()
}
