/*
 * Decides whether one club's schedule for a start/end date range should be loaded again, by
 * remembering when each range was last loaded in a private SharedPreferences store. Each range
 * gets its own key, built from the start date, a marker constant, the club id and the end date. A
 * caller persists the current time after a load, and later calls check to compare that time with
 * now. The two clean methods drop one range's entry or every entry that carries the marker.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model

import android.content.Context
import java.text.ParseException
import java.util.Date
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.SimpleDateTimeFormatter

class ScheduleLoadingCondition constructor(private val context: Context, private val clubId: Int) {

    companion object {
        /**
         * All instances share this one preferences file, whatever their clubId.
         */
        const val STORAGE_NAME = "ScheduleLoadingCondition"
        /**
         * Every stored key contains this marker, and cleanAllLastScheduleLoadingDate removes keys
         * by matching it.
         */
        const val LAST_LOADING_DATE_KEY = "LAST_LOADING_DATE_KEY"
    }

    // Reload when nothing was stored, the stored time is in the future, or it is at least 4 minutes old
    fun check(startDate: Date, endDate: Date): Boolean {
        val lastDate = loadLastScheduleLoadingDate(startDate, endDate)
        // A missing or unparsable entry comes back as null, which means load again.
        lastDate ?: return true
        val currentDate = Date()
        // A stored time ahead of now, such as after the device clock moved back, would give a
        // negative age, so it is treated as stale.
        if (currentDate < lastDate) {
            return true
        }
        // Integer division truncates: 239,999 ms gives 3 minutes (no reload), while 240,000 ms
        // gives 4 (reload).
        val minutes = (currentDate.time - lastDate.time) / (1000 * 60)
        return minutes >= 4
    }

    fun persistLastScheduleLoadingDate(startDate: Date, endDate: Date) {
        val sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Stores the moment of this call, not the range; apply() updates memory at once and writes
        // to disk later.
        editor.putString(getKey(startDate, endDate), SimpleDateTimeFormatter.format(Date()))
        editor.apply()
    }

    /**
     * Because clubId sits inside the key, the same date range is tracked separately for each club.
     */
    private fun getKey(startDate: Date, endDate: Date) =
            "${DateFormatterJson.format(startDate)}$LAST_LOADING_DATE_KEY$clubId${DateFormatterJson.format(endDate)}"

    fun loadLastScheduleLoadingDate(startDate: Date, endDate: Date): Date? {
        val sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
        val key = getKey(startDate, endDate)
        val storedDate = sharedPreferences.getString(key, null)
        return try {
            // An absent entry is parsed as an empty string; only a ParseException is turned into
            // null, and any other exception propagates.
            SimpleDateTimeFormatter.parse(storedDate ?: "")
        } catch (e: ParseException) {
            null
        }
    }

    fun cleanAllLastScheduleLoadingDate() {
        val sharedPreferences = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // Iterates the keys from getAll() and queues removals on one editor, so every club's and
        // every range's entries go in a single apply().
        val keys = sharedPreferences.all.keys
        for (key in keys) {
            if (key.contains(LAST_LOADING_DATE_KEY)) {
                editor.remove(key)
            }
        }

        editor.apply()
    }

    fun cleanLastScheduleLoadingDate(startDate: Date, endDate: Date) {
        val editor = context.getSharedPreferences(STORAGE_NAME, Context.MODE_PRIVATE).edit()
        // Removes only this club's entry for exactly this range.
        editor.remove(getKey(startDate, endDate))
        editor.apply()
    }
}
