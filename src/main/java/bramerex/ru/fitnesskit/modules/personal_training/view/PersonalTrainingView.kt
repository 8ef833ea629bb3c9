/*
 * Contract the personal-training screen implements so a presenter can show the pickers and items,
 * and read back the coach id, chosen time and current items.
 */
package bramerex.ru.fitnesskit.modules.personal_training.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

interface PersonalTrainingView : BaseView {

    fun showServicesPicker(services: List<Service>)

    fun showDatePicker()

    fun showInfo(data: List<Any>)

    fun getCoachId(): String

    fun getSelectedTime(): String

    fun getData(): List<Any>

}
