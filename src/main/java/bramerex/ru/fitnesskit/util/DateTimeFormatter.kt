package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date-time for display, e.g. "17.05.2019 10:00".
 */
object DateTimeFormatter : SimpleDateFormat("dd.MM.yyyy HH:mm", Locale("ru"))
