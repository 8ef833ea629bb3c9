/*
 * Turns AccountData into the flat row list the account screen shows, in a fixed order. The order
 * is a profile row, an optional debt row, then deposit, membership and service sections, each
 * under a header, and finally an exit button and a header holding a single space. A section with
 * no entries gets one placeholder row instead. Rows are separated by full dividers, and nothing
 * follows the last header.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.CommonDebtItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem
import bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem
import bramerex.ru.fitnesskit.util.DateFormatter
import java.util.Date

class UserDataProfileMapperImpl : UserDataProfileMapper {
    override fun map(from: AccountData): List<Any> {
        val items = mutableListOf<Any>()

        items.add(ProfileItem(from.userData.getFullName(), from.userData.clubName, from.userData.imageUrl))

        // The debt row appears only when the total is positive. The text is the Float's string
        // plus the currency symbol, so 350.5f gives "350.5 " followed by the symbol, and 100f
        // gives "100.0 " followed by the symbol.
        if (from.commonDebt > 0) {
            items.add(FullDividerItem())
            items.add(CommonDebtItem("${from.commonDebt} ${PaymentSettings.CURRENCY_SYMBOL}"))
        }
        items.add(FullDividerItem())
        items.add(HeaderItem("Лицевой счёт"))
        items.add(FullDividerItem())

        if (from.deposits.isNotEmpty()) {
            from.deposits.forEach {
                // A null bonus counts as false. Bonus deposits show BONUS_SYMBOL instead of
                // CURRENCY_SYMBOL.
                val isBonus = it.bonus ?: false
                val currencySymbol = (if (isBonus) PaymentSettings.BONUS_SYMBOL else PaymentSettings.CURRENCY_SYMBOL)
                // The name is passed twice, the second time with a colon appended, so "Main"
                // becomes "Main:".
                items.add(DepositItem(
                        it.name,
                        "${it.name}:",
                        "${it.balance} $currencySymbol",
                        it.id,
                        isBonus))
                items.add(FullDividerItem())
            }
        } else {
            items.add(TitleValueItem("Нет лицевых счетов", "", false))
            items.add(FullDividerItem())
        }

        items.add(HeaderItem("Членства"))
        items.add(FullDividerItem())

        if (from.memberships.isNotEmpty()) {
            from.memberships.forEach {
                items.add(MembershipItem(it.name, getDateString(it.endDate), Status.convert(it.status), it.id))
                items.add(FullDividerItem())
            }
        } else {
            items.add(TitleValueItem("Нет членств", "", false))
            items.add(FullDividerItem())
        }

        items.add(HeaderItem("Услуги"))
        items.add(FullDividerItem())

        // Services and packages share one section, and the placeholder appears only when both are
        // empty. Services are listed first, and both kinds become ServiceItem rows.
        if (from.services.isEmpty() && from.packages.isEmpty()) {
            items.add(TitleValueItem("Нет данных", "", false))
            items.add(FullDividerItem())
        } else {
            from.services.forEach {
                items.add(ServiceItem(it.name, it.count, Status.convert(it.status), getDateString(it.endDate)))
                items.add(FullDividerItem())
            }

            from.packages.forEach {
                items.add(ServiceItem(it.name, it.count, Status.convert(it.status), getDateString(it.endDate)))
                items.add(FullDividerItem())
            }
        }

        items.add(DefaultButtonItem("Выйти", 16f, 16f))
        items.add(FullDividerItem())
        items.add(HeaderItem(" "))

        return items
    }

    /**
     * A null date yields an empty string. Any other date yields "до " followed by the
     * DateFormatter output.
     */
    private fun getDateString(date: Date?): String {
        return if (date == null) {
            ""
        } else {
            "до ${DateFormatter.format(date)}"
        }
    }
}
