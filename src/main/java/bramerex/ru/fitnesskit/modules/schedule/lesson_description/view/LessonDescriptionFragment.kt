/*
 * Shows one timetable lesson read from the fragment's Parcelable arguments, and forwards taps to
 * LessonDescriptionPresenter. Create it with newInstance so that the arguments hold the lesson.
 * getLessonData and getCoachId re-read those arguments on every call. initViewsKotlin fills the
 * fixed fields once. After that the presenter drives the screen through the view methods, which
 * show one action at a time: subscribe, buy or cancel. The subscribe button's label also acts as
 * state, because subscribe() reads it to decide which presenter call to make.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import kotlinx.android.synthetic.main.lesson_description_fragment.*
import pl.droidsonroids.gif.GifDrawable
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionAssembler
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter.LessonDescriptionPresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

class LessonDescriptionFragment : BaseFragment<LessonDescriptionPresenter>(), LessonDescriptionView {

    override fun getCoachId(): String {
        // Returns "" when there are no arguments, no lesson or no trainer.
        return arguments?.getParcelable<TimeTableLessonData>(LESSON_DATA_ARG)?.trainer?.crmId ?: ""
    }

    companion object {
        const val LESSON_DATA_ARG = "LESSON_DATA_ARG"

        fun newInstance(lessonData: TimeTableLessonData): LessonDescriptionFragment {
            val fragment = LessonDescriptionFragment()
            // Android keeps a fragment's arguments Bundle when it re-creates the fragment, so the
            // lesson is still there after a restore.
            Bundle().apply {
                putParcelable(LESSON_DATA_ARG, lessonData)
                fragment.arguments = this
            }
            return fragment
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.lesson_description_fragment
    }

    override fun initPresenter() {
        LessonDescriptionAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle("Просмотр занятия")
        // The fields are filled from the arguments before the presenter runs, so the lesson shows
        // without waiting for it.
        showLessonDescription(getLessonData())
        buyButton.setOnClickListener { presenter.buyClicked() }
        lessonDescriptionSubscribe.setOnClickListener { subscribe() }
        cancelButton.setOnClickListener { presenter.cancelClicked() }
        val slotsDrawable = GifDrawable(resources, R.drawable.available_slots_animation)
        // With android-gif-drawable, a loop count of 0 makes the GIF repeat forever.
        slotsDrawable.loopCount = 0
        availableSlotsAnimation.setImageDrawable(slotsDrawable)
    }

    private fun subscribe() {
        // The choice depends on the label. Text that contains ENROLL_LESSON calls
        // subscribeClicked. Any other label, such as one set by showErrorOnButton or
        // changeLessonDescriptionSubscribe, calls errorClicked.
        if (lessonDescriptionSubscribe.text.contains(LessonDescriptionSettings.ENROLL_LESSON)) {
            presenter.subscribeClicked()
        } else {
            presenter.errorClicked()
        }
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun getLessonData(): TimeTableLessonData {
        return arguments?.getParcelable(LESSON_DATA_ARG) ?: TimeTableLessonData()
    }

    override fun showAppointmentButton(title: String) {
        lessonDescriptionSubscribe.visibility = View.VISIBLE
        buyButton.visibility = View.GONE
        cancelButton.visibility = View.GONE
        lessonDescriptionSubscribe.text = title
        // Only the exact NO_SLOTS_AVAILABLE title disables the button. Any other title leaves it
        // tappable.
        lessonDescriptionSubscribe.isEnabled = title != LessonDescriptionSettings.NO_SLOTS_AVAILABLE
    }

    override fun showErrorOnButton(title: String) {
        lessonDescriptionSubscribe.text = title
        // The button is re-enabled so that a tap reaches subscribe(), where the non-enroll label
        // leads to errorClicked. Visibility is left as it was.
        lessonDescriptionSubscribe.isEnabled = true
    }

    override fun hideAppointmentButton() {
        // The button stays visible but disabled, showing NO_ENTRY.
        lessonDescriptionSubscribe.isEnabled = false
        lessonDescriptionSubscribe.text = LessonDescriptionSettings.NO_ENTRY
    }

    override fun showAvailableSlots(value: Int) {
        lessonDescriptionAvailability.text = value.toString()
        lessonDescriptionAvailability.visibility = View.VISIBLE
        // INVISIBLE, unlike GONE, keeps the animation's layout space.
        availableSlotsAnimation.visibility = View.INVISIBLE
    }

    override fun showAvailableSlotsLoadingAnimation() {
        lessonDescriptionAvailability.visibility = View.GONE
        // For unlimited lessons, both the count and the animation stay hidden.
        if (getLessonData().availability == TimeTableLessonData.AVAILABILITY_UNLIMITED)
            availableSlotsAnimation.visibility = View.GONE
        else
            availableSlotsAnimation.visibility = View.VISIBLE
    }

    override fun showAppointmentButtonDisabled() {
        lessonDescriptionSubscribe.visibility = View.VISIBLE
        buyButton.visibility = View.GONE
        cancelButton.visibility = View.GONE
        lessonDescriptionSubscribe.isEnabled = false
    }

    /**
     * Hides subscribe and buy, so cancel is the only action.
     */
    override fun showRecordInfo() {
        cancelButton.visibility = View.VISIBLE
        lessonDescriptionSubscribe.visibility = View.GONE
        buyButton.visibility = View.GONE
    }

    override fun showPaymentButton(price: Float) {
        lessonDescriptionSubscribe.visibility = View.GONE
        buyButton.visibility = View.VISIBLE
        cancelButton.visibility = View.GONE
        // For example, a price of 500f gives "Купить за 500.0 " followed by the currency symbol,
        // because Float.toString always prints a decimal part.
        buyButton.text = "Купить за $price ${PaymentSettings.CURRENCY_SYMBOL}"
    }

    override fun changeLessonDescriptionSubscribe(text: String) {
        lessonDescriptionSubscribe.text = text
    }

    override fun coachItemEnable(visibility: Boolean) {
        lessonDescriptionProfile.setArrowVisibility(visibility)
    }

    private fun showLessonDescription(data: TimeTableLessonData) {
        lessonDescriptionLessonName.text = data.name.trim()
        lessonDescriptionBottomLine.visibility = View.GONE
        lessonDescriptionProfile.visibility = View.GONE
        // The profile row and the divider appear only when there is a trainer. A blank short name
        // falls back to fullName.
        data.trainer?.let {
            val profileName = if (it.name.isBlank()) it.fullName else it.name
            lessonDescriptionProfile.setName(profileName)
            lessonDescriptionProfile.clearBackground()
            lessonDescriptionProfile.visibility = View.VISIBLE
            lessonDescriptionProfile.setArrowVisibility(false)
            lessonDescriptionBottomLine.visibility = View.VISIBLE

            lessonDescriptionProfile.visibility = View.VISIBLE
        }
        // These calls run even without a trainer. They pass empty strings to a profile row that
        // stays hidden.
        lessonDescriptionProfile.setImage(data.trainer?.imageUrl.orEmpty())
        lessonDescriptionProfile.setAddition(data.trainer?.position?.trim().orEmpty())
        lessonDescriptionProfile.setOnClickListener { presenter.coachItemClicked() }
        if (data.availability != TimeTableLessonData.AVAILABILITY_UNLIMITED) {
            lessonDescriptionAvailability.visibility = View.VISIBLE
            lessonDescriptionFreeSpace.visibility = View.VISIBLE
            // When availability is unlimited, the count and its label are INVISIBLE rather than
            // GONE.
            lessonDescriptionAvailability.text = data.availability.toString()
        } else {
            lessonDescriptionFreeSpace.visibility = View.INVISIBLE
            lessonDescriptionAvailability.visibility = View.INVISIBLE
        }
        lessonDescriptionDate.text = data.date
        // A missing start time hides both the separator and the end time. A missing end time hides
        // only the separator. The text fields are still assigned below.
        if (data.startTime.isNullOrEmpty()) {
            lessonDescriptionTimeSeparator.visibility = View.GONE
            lessonDescriptionEndTime.visibility = View.GONE

        }

        if (data.endTime.isNullOrEmpty()) {
            lessonDescriptionTimeSeparator.visibility = View.GONE
        }

        lessonDescriptionStartTime.text = data.startTime
        lessonDescriptionEndTime.text = data.endTime
        // Any non-empty color must be a format that Color.parseColor accepts, such as "#FF8800".
        // Otherwise that call throws IllegalArgumentException. An empty color means white.
        if (data.color != "") {
            lessonDescriptionColor.setColorFilter(Color.parseColor(data.color))
        } else {
            lessonDescriptionColor.setColorFilter(Color.WHITE)
        }
        lessonDescriptionDescription.text = data.description
        lessonDescroptionCabinet.text = data.place
        // The place icon shows only when the place text is not blank.
        lessonPlaceImageView.visibility = if (data.place.isNotBlank()) View.VISIBLE else View.GONE
    }
}
