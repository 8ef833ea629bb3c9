/*
 * Row data for one transaction: preformatted time, signed amount text and a color resource id.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item

import androidx.annotation.ColorRes

class TransactionItem(
    val name: String,
    val time: String,
    val amount: String,
    @ColorRes val valueColor: Int
)
