package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date-time with seconds, e.g. "2019-05-17 10:00:00".
 */
object SimpleDateTimeSecondsFormatter : SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
