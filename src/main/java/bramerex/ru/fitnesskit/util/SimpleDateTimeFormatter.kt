package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date-time without seconds, e.g. "2019-05-17 10:00".
 */
object SimpleDateTimeFormatter : SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US)
