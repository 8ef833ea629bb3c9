package bramerex.ru.fitnesskit.network.typeadapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.DateTimeFormatterJson
import bramerex.ru.fitnesskit.util.SimpleDateTimeFormatter
import bramerex.ru.fitnesskit.util.SimpleDateTimeSecondsFormatter

/**
 * Позволяет десериализовать Date в форматах, которые хранятся в Json
 */
class DateJsonDeserializer : JsonDeserializer<Date> {

    /**
     * Order matters: each format is tried in turn and the first one that parses wins, so longer
     * date-time patterns come before the date-only one. These formatters are shared and not
     * thread-safe, so each parse uses a new formatter of the same pattern (all are Locale.US).
     */
    private val knownPatterns = listOf<SimpleDateFormat>(
        DateTimeFormatterJson,
        SimpleDateTimeSecondsFormatter,
        SimpleDateTimeFormatter,
        DateFormatterJson
    )

    /**
     * Returns null for null input, for non-string primitives and for strings that no pattern
     * accepts.
     */
    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        val primitive = json as? JsonPrimitive

        if (primitive != null && primitive.isString) {
            for (format in knownPatterns) {
                try {
                    return SimpleDateFormat(format.toPattern(), Locale.US).parse(primitive.asString)
                } catch (e: ParseException) {
                    // A failed parse is only logged and the next pattern is tried; it is never
                    // thrown to Gson.
                    e.printStackTrace()
                }

            }
        }

        return null
    }
}
