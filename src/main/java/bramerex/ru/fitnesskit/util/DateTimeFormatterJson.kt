package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * ISO date-time as the backend sends it, e.g. "2019-05-17T10:00:00"; a trailing fraction or zone is ignored.
 */
object DateTimeFormatterJson : SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
