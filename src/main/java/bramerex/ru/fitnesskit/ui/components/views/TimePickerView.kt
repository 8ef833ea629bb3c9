/*
 * Builds a vertical grid of time slots from 07:00 to 22:45 in 15-minute steps, one row per hour
 * with four equal-width slots. Clicking a free slot stores its label in selectTime and restyles
 * every slot. setBusyTime replaces the busy intervals, clears a selection that now falls inside
 * one, and restyles. Busy checks compare minutes of the day parsed through TimeFormatter. Slot
 * labels and BusyTime times therefore need the HH:mm form, and a time that cannot be parsed never
 * counts as busy.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import java.util.Calendar
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.util.TimeFormatter
import bramerex.ru.fitnesskit.util.UIUtils

/**
 * Grid of start times in 15-minute steps, one hour per row. Times inside a busy interval
 * (start inclusive, end exclusive) cannot be picked; selectTime is the picked "HH:mm" or "".
 */
class TimePickerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    var selectTime: String = ""
        private set

    private var busyTimes: List<BusyTime> = emptyList()
    /**
     * Every slot in creation order; updateSlots walks this list to restyle them.
     */
    private val slots = ArrayList<TextView>()

    init {
        orientation = VERTICAL
        val padding = UIUtils.convertDpToPixel(10f).toInt()
        // END_HOUR is exclusive, so hours run from 7 to 22: 16 rows of 4 slots, the last at 22:45.
        for (hour in START_HOUR until END_HOUR) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            for (minute in 0 until 60 step STEP_MINUTES) {
                val slot = TextView(context)
                // The label is also the slot's value; the click handler, isBusy and the
                // selected-slot check all read it back.
                slot.text = String.format("%02d:%02d", hour, minute)
                slot.gravity = Gravity.CENTER
                slot.setPadding(0, padding, 0, padding)
                // updateSlots disables busy slots, so this only fires for free ones.
                slot.setOnClickListener {
                    selectTime = slot.text.toString()
                    updateSlots()
                }
                row.addView(slot, LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
                slots.add(slot)
            }
            addView(row, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        // First pass styles every slot as free, because no busy times are set yet.
        updateSlots()
    }

    fun setBusyTime(busyTimes: List<BusyTime>) {
        this.busyTimes = busyTimes
        // A picked time that became busy is dropped.
        if (isBusy(selectTime)) selectTime = ""
        updateSlots()
    }

    private fun isBusy(time: String): Boolean {
        val minutes = minutesOfDay(time) ?: return false
        return busyTimes.any {
            val start = minutesOfDay(it.startTime)
            val end = minutesOfDay(it.endTime)
            // Start inclusive, end exclusive: with a busy interval 10:00–11:00, 10:00 and 10:45
            // are busy and 11:00 is free. An interval whose start or end cannot be parsed is
            // skipped.
            start != null && end != null && minutes >= start && minutes < end
        }
    }

    private fun minutesOfDay(time: String): Int? {
        val date = TimeFormatter.parse(time) ?: return null
        val calendar = Calendar.getInstance()
        calendar.time = date
        // Only hour and minute are read back, in the same default time zone the parse used, so
        // "10:15" gives 615.
        return calendar.get(Calendar.HOUR_OF_DAY) * 60 + calendar.get(Calendar.MINUTE)
    }

    private fun updateSlots() {
        for (slot in slots) {
            val time = slot.text.toString()
            val busy = isBusy(time)
            slot.isEnabled = !busy
            // The busy check comes first, so a busy slot never shows as selected.
            when {
                busy -> {
                    slot.setBackgroundColor(Color.TRANSPARENT)
                    slot.setTextColor(ContextCompat.getColor(context, R.color.grey))
                }
                time == selectTime -> {
                    slot.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary))
                    slot.setTextColor(ContextCompat.getColor(context, R.color.white))
                }
                else -> {
                    slot.setBackgroundColor(Color.TRANSPARENT)
                    slot.setTextColor(ContextCompat.getColor(context, R.color.black))
                }
            }
        }
    }

    companion object {
        private const val START_HOUR = 7
        private const val END_HOUR = 23
        private const val STEP_MINUTES = 15
    }
}
