package bramerex.ru.fitnesskit.util

import com.github.bassaer.chatmessageview.util.ITimeFormatter
import java.util.Calendar

/**
 * Text of the date row the chat shows above the first message of a day, e.g. "17 мая".
 */
object ChatDateFormatter : ITimeFormatter {

    /**
     * Formats in the formatter's time zone, the device default, not in createdAt's own zone.
     */
    override fun getFormattedTimeText(createdAt: Calendar): String =
            MonthNameAndDateFormatter.format(createdAt.time)
}
