package bramerex.ru.fitnesskit.util

import java.util.Calendar
import java.util.Date

/**
 * Monday 00:00 of the week that holds date.
 */
fun getStartOfWeek(date: Date): Date = date.getStartOfWeek()

/**
 * Monday 00:00 of the week that holds this date.
 */
@JvmName("startOfWeek")
fun Date.getStartOfWeek(): Date =
        Calendar.getInstance().apply {
            // The time of day is cleared first, and the day shift below keeps it at midnight.
            time = this@getStartOfWeek
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
            // Sunday belongs to the week that started six days before.
            val daysFromMonday = (get(Calendar.DAY_OF_WEEK) + 5) % 7
            // DAY_OF_WEEK is 1 for Sunday and 2 for Monday, so Sunday gives 6, Monday 0 and
            // Wednesday 2. add carries over month and year starts.
            add(Calendar.DAY_OF_YEAR, -daysFromMonday)
        }.time

/**
 * A date earlier than any real one, for values that could not be read.
 */
fun getSomeOldDate(): Date = Date(0)
