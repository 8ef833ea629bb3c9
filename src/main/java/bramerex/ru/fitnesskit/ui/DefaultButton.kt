/*
 * This button styles itself in code with the default_button_background drawable, the primary text
 * color, 16sp text and mixed-case text. Each of the four constructors first calls the matching
 * Button constructor and then applies the same four settings. Because they run after super, they
 * override any background, text color, size or caps values that come from XML attributes,
 * defStyleAttr or defStyleRes.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Button

import androidx.core.content.ContextCompat

import bramerex.ru.fitnesskit.R

/**
 * Кнопка с дефолтным стилем
 */
class DefaultButton : Button {
    constructor(context: Context?) : super(context) {
        setBackgroundResource(R.drawable.default_button_background)
        // this.context is the view's context after super. It is read here rather than the nullable
        // parameter.
        setTextColor(ContextCompat.getColor(this.context, R.color.primary_text_color))
        // The size is in scaled pixels, so it follows the user's font size setting.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        isAllCaps = false
    }

    /**
     * Inflation from a layout file uses this constructor. Here attrs must be non-null.
     */
    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        setBackgroundResource(R.drawable.default_button_background)
        setTextColor(ContextCompat.getColor(this.context, R.color.primary_text_color))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        isAllCaps = false
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context,
                                                                                   attrs,
                                                                                   defStyleAttr) {
        setBackgroundResource(R.drawable.default_button_background)
        setTextColor(ContextCompat.getColor(this.context, R.color.primary_text_color))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        isAllCaps = false
    }

    /**
     * The four-argument Button constructor exists only on API 21 and above.
     */
    constructor(context: Context?,
                attrs: AttributeSet,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        setBackgroundResource(R.drawable.default_button_background)
        setTextColor(ContextCompat.getColor(this.context, R.color.primary_text_color))
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        isAllCaps = false
    }
}
