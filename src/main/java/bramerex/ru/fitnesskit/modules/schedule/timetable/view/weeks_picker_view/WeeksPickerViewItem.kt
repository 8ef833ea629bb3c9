/*
 * One day cell, inflated from a layout with a weekday label on top and a day number below. A null
 * text shows as empty, and setTextColor colors both labels.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import bramerex.ru.fitnesskit.R

class WeeksPickerViewItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttributes: Int = 0)
    : LinearLayout(context, attrs, defStyleAttributes) {


    init {
        // Inflating into this view makes the weekDay and day labels its children, so the setters
        // below can find them with findViewById.
        LayoutInflater.from(context).inflate(R.layout.weeks_picker_view_item, this)
        applyAttributes(attrs)
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(R.id.weekDay).setTextColor(color)
        findViewById<TextView>(R.id.day).setTextColor(color)
    }

    fun setTopText(text: String?) {
        findViewById<TextView>(R.id.weekDay).text = text ?: ""
    }

    fun setBottomText(text: String?) {
        findViewById<TextView>(R.id.day).text = text ?: ""
    }

    private fun applyAttributes(attrs: AttributeSet?) {
    }
}
