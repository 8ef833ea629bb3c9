/*
 * Builds the fixed sequence of personal-training list items: three header-and-divider sections for
 * service, date and time, followed by chat and appointment buttons.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem

class PersonalTrainingUIItemCreatorImpl : PersonalTrainingUIItemCreator {
    override fun create(services: List<Service>): List<Any> {
        val list = arrayListOf<Any>()

        list.add(HeaderItem("Выберите услугу"))
        list.add(FullDividerItem())
        // The value starts empty and the arrow shows, because nothing has been chosen yet.
        list.add(ServicesTitleValueItem("Услуга", ""))
        list.add(FullDividerItem())

        list.add(HeaderItem("Выберите дату"))
        list.add(FullDividerItem())
        list.add(DateTitleValueItem("Дата", ""))
        list.add(FullDividerItem())

        list.add(HeaderItem("Выберите время"))
        list.add(FullDividerItem())
        // Starts with no busy times, and no divider follows it before the buttons.
        list.add(TimePickerItem())

        list.add(ChatButtonItem(marginTop = 16f, marginBottom = 16f))
        list.add(SetAppointmentButtonItem(marginTop = 16f, marginBottom = 16f))
        return list
    }
}
