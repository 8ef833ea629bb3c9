package bramerex.ru.fitnesskit.util

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date for display, e.g. "17.05.2019".
 */
object DateFormatter : SimpleDateFormat("dd.MM.yyyy", Locale("ru"))
