/*
 * Turns a membership detail into the ordered rows the details screen displays. These are an info
 * row with the time remaining, a freeze section, and an extra section with guest visits followed
 * by one row per service. Full-width dividers follow the rows, and the freeze button row appears
 * only while the freeze balance is positive.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

import java.util.Date
import java.util.concurrent.TimeUnit

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Status
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeButtonItem
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem
import bramerex.ru.fitnesskit.util.DateFormatter

class MembershipDetailUIMapperImpl : MembershipDetailUIMapper {

    override fun map(from: MembershipDetail): List<Any> {
        val items = arrayListOf<Any>()
        var remain = ""
        if (from.endDate != null) {
            // Days left are the gap between endDate and now, truncated toward zero by TimeUnit. An
            // end 36 hours ahead gives 1. An end 12 hours past gives 0, which is not negative, so
            // it still shows as "0 дней" rather than as expired.
            val days = TimeUnit.DAYS.convert(from.endDate!!.time - Date().time, TimeUnit.MILLISECONDS)
            remain = if (days < 0) "Уже истекло" else "$days дней"
        } else {
            remain = "Неизвестно"
        }
        items.add(
            MembershipInfoItem(from.name, getDateString(from.endDate), Status.convert(from.status), from.id,
                remain)
        )
        items.add(FullDividerItem())
        items.add(HeaderItem("Заморозка"))
        items.add(FullDividerItem())
        items.add(FreezeRemainItem(from.totalFreezeCount, from.freezeBalance))
        items.add(FullDividerItem())
        // The button is added only when the balance is positive. A balance of 0 leaves the freeze
        // section with just the remaining-count row.
        if (from.freezeBalance > 0) {
            items.add(FreezeButtonItem("Заморозить", ""))
            items.add(FullDividerItem())
        }
        items.add(HeaderItem("Дополнительно"))
        items.add(FullDividerItem())
        items.add(TitleValueItem("Гостевое посещение", from.guestVisitsBalance.toString(), false))
        items.add(FullDividerItem())
        // Each service adds a title-value row of its name and count, followed by a divider. An
        // empty list adds nothing after the guest visit row.
        if (from.services.isNotEmpty()) {
            from.services.forEach {
                items.add(TitleValueItem(it.name, it.count.toString(), false))
                items.add(FullDividerItem())
            }
        }

        return items
    }

    private fun getDateString(date: Date?): String {
        // A null date yields an empty string and never reaches DateFormatter.
        if (date == null) return ""
        return DateFormatter.format(date)
    }
}
