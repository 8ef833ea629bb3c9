package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Month name, e.g. "май".
 */
object MonthNameFormatter : SimpleDateFormat("LLLL", Locale("ru"))
