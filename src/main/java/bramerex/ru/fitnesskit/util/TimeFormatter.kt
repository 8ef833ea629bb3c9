package bramerex.ru.fitnesskit.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Time of day, e.g. "10:00". parse returns null for text it cannot read.
 */
object TimeFormatter : SimpleDateFormat("HH:mm", Locale("ru")) {

    /**
     * Lenient: "25:00" reads as 01:00 on the next day instead of failing.
     */
    override fun parse(source: String): Date? =
            try {
                super.parse(source)
            } catch (e: ParseException) {
                null
            }
}
