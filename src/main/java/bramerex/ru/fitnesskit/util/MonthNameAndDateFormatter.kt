package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Day and month name without a year, e.g. "17 мая".
 */
object MonthNameAndDateFormatter : SimpleDateFormat("d MMMM", Locale("ru"))
