/*
 * Mutable row model for one deposit account; doneVisible marks the row PrePaymentFragment treats
 * as selected and starts as false.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item

class DepositItem(
                 var name: String,
                 var nameFormatted: String,
                 var amount: String,
                 var id: String,
                 var bonus: Boolean,
                 var doneVisible: Boolean = false)
