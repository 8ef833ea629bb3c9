/*
 * Row data for the balance header: deposit name, preformatted amount text and bonus flag.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item

class DepositItem(
    val name: String,
    val amount: String,
    val bonus: Boolean
)
