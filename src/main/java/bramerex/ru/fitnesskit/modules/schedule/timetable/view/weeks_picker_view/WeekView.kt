/*
 * Shows one week as a horizontal row of seven equal-width day items, each with a weekday label and
 * a day-of-month number read from a calendar that configure steps forward a day at a time. Items
 * are created on the first configure and reused on later calls. Each item's click handler moves
 * the highlight to that item and reports its index, 0–6, to dayClickListener. Selection is drawn
 * by resetting every item's colors and background and then styling one index.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Calendar
import bramerex.ru.fitnesskit.R

class WeekView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttributes: Int = 0
) : LinearLayout(context, attrs, defStyleAttributes){

    interface DayClickListener {
        fun onClick(day: Int)
    }

    var dayClickListener: DayClickListener? = null

    /**
     * Index 0–6 labels; the last three (indexes 4, 5 and 6) are drawn in the shaded colors below.
     */
    private val weekDays = arrayOf("ПН", "ВТ", "СР", "ЧТ", "ПТ", "СБ", "ВС")
    /**
     * ARGB black with falling alpha, used in order for indexes 4, 5 and 6.
     */
    private val dayTextColor = arrayOf(
        Color.parseColor("#99000000"),
        Color.parseColor("#80000000"),
        Color.parseColor("#4D000000")
    )

    init {
        initialize()
    }

    fun initialize() {
        orientation = HORIZONTAL
        // Until a caller reconfigures it, the row starts from the current moment, not from the
        // start of the week.
        configure(getCurrentDate())
    }

    private fun initDayView(
        dayView: WeeksPickerViewItem,
        topText: String,
        bottomText: String
    ) {
        dayView.setTopText(topText)
        dayView.setBottomText(bottomText)

        // Matched by label text, so the labels of indexes 0–3 keep whatever color the item already
        // has.
        if (topText == weekDays[weekDays.size - 3]){
            dayView.setTextColor(dayTextColor[0])
        } else if(topText == weekDays[weekDays.size - 2]){
            dayView.setTextColor(dayTextColor[1])
        } else if (topText == weekDays[weekDays.size - 1]){
            dayView.setTextColor(dayTextColor[2])
        }

        // Zero width with weight 1 splits the row equally among the seven items.
        dayView.layoutParams = LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
            weight = 1f
        }
    }

    /**
     * Mutates startDate, leaving it seven days later. For example, a start on the 30th of a 31-day
     * month gives the labels 30, 31, 1, 2, 3, 4 and 5.
     */
    fun configure(startDate: Calendar, selectedDay: Int? = null) {
        (weekDays.indices)
            .forEach { dayNumber ->
                initDayView(
                    dayView = getDayView(dayNumber),
                    topText = weekDays[dayNumber],
                    bottomText = startDate.get(Calendar.DAY_OF_MONTH).toString())

                startDate.add(Calendar.DAY_OF_MONTH, 1)
            }

        // Clearing first means at most one item ends up highlighted; a null selectedDay leaves the
        // week with no highlight.
        removeSelection()
        selectedDay?.let { addSelection(it) }
    }

    private fun getDayView(day: Int): WeeksPickerViewItem {
        // Days are requested in order 0..6, so the child index always equals the day index.
        return if (childCount > day){
            getChildAt(day) as WeeksPickerViewItem
        } else {
            createDayItem(day).also {
                addView(it)
            }
        }
    }

    private fun createDayItem(day: Int): WeeksPickerViewItem {
        return WeeksPickerViewItem(context)
            .apply {
                // The day index is captured when the item is created and stays the same when the
                // item is reused for another week.
                setOnClickListener {
                    removeSelection()
                    addSelection(day)
                    dayClickListener?.onClick(day)
                }
            }
    }

    private fun addSelection(day: Int) {
        (getChildAt(day) as? WeeksPickerViewItem)?.apply {
            findViewById<TextView>(R.id.day)
                .setBackgroundResource(R.drawable.weeks_picker_item_background)
            findViewById<TextView>(R.id.day)
                .setTextColor(ContextCompat.getColor(context, R.color.schedule_selected_item_text_color))

        }
    }

    private fun removeSelection() {
        (0 until childCount).forEach { day ->
            (getChildAt(day) as? WeeksPickerViewItem)?.apply {
                findViewById<TextView>(R.id.day).setBackgroundResource(0)
                // Matched by index rather than by label. Indexes 0–3 only get their day-number
                // color reset to the resource color.
                if (day == weekDays.size - 3){
                    setTextColor(dayTextColor[0])
                } else if(day == weekDays.size - 2){
                    setTextColor(dayTextColor[1])
                } else if (day == weekDays.size - 1){
                    setTextColor(dayTextColor[2])
                } else {
                    findViewById<TextView>(R.id.day)
                        .setTextColor(ContextCompat.getColor(context, R.color.schedule_item_text_color))
                }
            }
        }
    }

    private fun getCurrentDate(): Calendar{
        return Calendar.getInstance()
    }
}
