package bramerex.ru.fitnesskit.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Date as the backend sends it, e.g. "2019-05-17". parse returns null for text it cannot read.
 */
object DateFormatterJson : SimpleDateFormat("yyyy-MM-dd", Locale.US) {

    /**
     * Lenient by default: "2019-13-01" parses as 1 January 2020 instead of failing.
     */
    override fun parse(source: String): Date? =
            try {
                super.parse(source)
            } catch (e: ParseException) {
                null
            }
}
