package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Short month name, e.g. "май" or "янв.".
 */
object ShortMonthNameFormatter : SimpleDateFormat("LLL", Locale("ru"))
