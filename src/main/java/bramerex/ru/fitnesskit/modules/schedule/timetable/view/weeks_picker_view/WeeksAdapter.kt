/*
 * Pages the weeks from the start of the week containing currentDate up to endDate, one WeekView
 * per page. Selection is kept as a week index plus a day-in-week index. A click in any page
 * updates both, reports the absolute day offset from start, and rebinds every page so the
 * highlight moves.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit
import bramerex.ru.fitnesskit.util.getStartOfWeek

class WeeksAdapter(
    private val context: Context,
    private val currentDate: Date,
    private val endDate: Date
) : RecyclerView.Adapter<WeeksAdapter.ViewHolder>() {

    private val start = currentDate.getStartOfWeek()
    /**
     * Integer division. For example, an endDate 10 days after start gives 10 / 7 + 1 = 2 weeks.
     */
    private val weeksCount =  getDaysDiff(start, endDate) / DAYS_IN_WEEK + 1

    var dateClickListener:  WeekView.DayClickListener? = null

    var selectedDay: Int = 0
    var selectedWeek: Int = 0

    init {
        selectToday()
    }

    private fun getDaysDiff(start: Date, end: Date): Int {
        val diff = end.time - start.time
        // The millisecond difference is truncated to whole days.
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()
    }

    fun selectToday() {
        // Today's offset from the week start, 0–6, always lands in page 0.
        selectedDay = getDaysDiff(start, currentDate)
        selectedWeek = 0
    }

    fun selectDay(day: Int) {
        // Splits an absolute day index, so day 10 becomes week 1, day 3.
        selectedWeek = day / DAYS_IN_WEEK
        selectedDay = day % DAYS_IN_WEEK
    }

    fun getDaysCount() = weeksCount * DAYS_IN_WEEK

    /**
     * Used for the month label, so a week spanning two months shows the month of its middle day.
     */
    fun getWeekMiddleDate(weekNumber: Int): Date {
        return Calendar.getInstance().apply {
            time = start
            add(Calendar.WEEK_OF_YEAR, weekNumber)
            //середина недели - 6 - 3 = 3
            add(Calendar.DAY_OF_YEAR, 3)
        }.time
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = WeekView(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        return ViewHolder(view)
    }

    override fun getItemCount() = weeksCount

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val startDate = Calendar.getInstance().apply {
            time = start
            add(Calendar.WEEK_OF_YEAR, position)
        }
        // Replaced on every bind so that it captures the page position being bound.
        holder.view.dayClickListener = object : WeekView.DayClickListener{
            override fun onClick(day: Int) {
                selectedDay = day
                selectedWeek = position
                // Reports an absolute index: day 2 on page 1 gives 9.
                dateClickListener?.onClick(day + selectedWeek * DAYS_IN_WEEK)
                notifyDataSetChanged()
            }
        }
        holder.view.configure(
            startDate = startDate,
            selectedDay = if (selectedWeek == position) selectedDay else null
        )
    }

    class ViewHolder(val view: WeekView) : RecyclerView.ViewHolder(view)

    companion object{
        private const val DAYS_IN_WEEK = 7

        /**
         * Maps an absolute day index to a date; position 9 is the start of the week plus 9 days.
         */
        fun getDate(position: Int, now: Date): Date {
            val calendar = Calendar.getInstance().apply {
                time = now.getStartOfWeek()
                add(Calendar.DAY_OF_MONTH, position)
            }
            return calendar.time
        }
    }
}
