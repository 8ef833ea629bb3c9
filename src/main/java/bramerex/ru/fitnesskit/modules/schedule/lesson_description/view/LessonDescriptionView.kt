/*
 * The contract the lesson presenter uses to read the lesson and the coach id and to drive the
 * screen. The show and hide methods choose the visible action button and its label.
 * showAvailableSlots replaces the loading animation with a count.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

interface LessonDescriptionView : BaseView {

    fun getLessonData(): TimeTableLessonData

    fun getCoachId() : String

    fun showAppointmentButton(title: String)

    fun showErrorOnButton(title: String)

    fun hideAppointmentButton()

    fun showAvailableSlots(value: Int)

    fun showAvailableSlotsLoadingAnimation()

    fun showAppointmentButtonDisabled()

    fun showRecordInfo()

    fun showPaymentButton(price: Float)

    fun changeLessonDescriptionSubscribe(text: String)

    fun coachItemEnable(visibility: Boolean)
}
