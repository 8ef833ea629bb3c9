/*
 * Combines a ViewPager2 of weeks with a month label and a today control taken from an inflated
 * layout. configure sets the date range by replacing the adapter. Selection is exposed as an
 * absolute day index, week * 7 + day, and is saved and restored through State. Paging updates the
 * month label from the middle of the shown week.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import java.util.Date
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.util.ShortMonthNameFormatter

class WeeksPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr){

    /**
     * Until configure runs, both dates are now, which gives a single page holding the current
     * week.
     */
    private var weeksAdapter = WeeksAdapter(
        context = context,
        currentDate = Date(),
        endDate = Date()
    )

    /**
     * inflate must run first, because the other two steps look up views in the inflated layout.
     */
    init {
        inflate()
        initTodayView()
        initMonthName()
    }

    override fun onSaveInstanceState(): Parcelable {
        return State(
            dayNumber = getSelectedDay(),
            superState = super.onSaveInstanceState()
        )
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        (state as? State)?.let {
            // Applies the saved index to whichever adapter is current when restore runs.
            selectDay(it.dayNumber)
            super.onRestoreInstanceState(it.superState)
        } ?: super.onRestoreInstanceState(state)
    }

    /**
     * 7 matches the adapter's days per week.
     */
    fun getSelectedDay() =
        weeksAdapter.selectedWeek * 7 + weeksAdapter.selectedDay

    /**
     * The new adapter starts on today and has no dateClickListener, so setDayClickedListener has
     * to be called after this.
     */
    fun configure(currentDate: Date, endDate: Date) {
        weeksAdapter = WeeksAdapter(
            context = context,
            currentDate = currentDate,
            endDate = endDate
        )
        findViewById<ViewPager2>(R.id.weeksViewPager).adapter = weeksAdapter
    }

    fun selectDay(position: Int) {
        weeksAdapter.selectDay(position)
        // Moves the pager to the page holding the chosen day.
        findViewById<ViewPager2>(R.id.weeksViewPager).currentItem = weeksAdapter.selectedWeek
        weeksAdapter.notifyDataSetChanged()
    }

    fun setDayClickedListener(listener: WeekView.DayClickListener) {
        weeksAdapter.dateClickListener = listener
    }

    fun getDaysCount() = weeksAdapter.getDaysCount()

    private fun initMonthName() {
        findViewById<ViewPager2>(R.id.weeksViewPager).registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback(){
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Reads currentItem rather than position. The result is uppercased.
                findViewById<TextView>(R.id.month).text = ShortMonthNameFormatter.format(
                    weeksAdapter.getWeekMiddleDate(
                        findViewById<ViewPager2>(R.id.weeksViewPager).currentItem
                    )
                ).toUpperCase()
            }
        })
    }

    fun selectToday() {
        weeksAdapter.selectToday()
        findViewById<ViewPager2>(R.id.weeksViewPager).currentItem = 0
        weeksAdapter.notifyDataSetChanged()
        // selectedWeek is 0 here, so selectedDay alone is already the absolute index.
        weeksAdapter.dateClickListener?.onClick(weeksAdapter.selectedDay)
    }

    private fun initTodayView() {
        findViewById<TextView>(R.id.today).setOnClickListener {
            selectToday()
        }
    }

    private fun inflate() {
        LayoutInflater.from(context)
            .inflate(R.layout.weeks_picker_view, this)
    }
}
