/*
 * This button has no fill of its own and uses the theme's selectableItemBackground, so it only
 * shows the platform press feedback. Its text is colored with colorPrimary and is not forced to
 * capitals. Each of the four constructors calls the matching Button constructor and then repeats
 * the same setup, which replaces any background or text color from XML or styles.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.Button

import androidx.core.content.ContextCompat

import bramerex.ru.fitnesskit.R

/**
 * Кнопка без фона с эффектом нажатия
 */
class SecondaryButton : Button {
    constructor(context: Context?) : super(context) {
        val outValue = TypedValue()
        // With resolveRefs set to true, outValue.resourceId points to the drawable behind the
        // theme attribute rather than to the attribute reference itself.
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // A resource ID is used instead of a shared Drawable, so each button builds its own
        // background state.
        setBackgroundResource(outValue.resourceId)
        // The color is read through ContextCompat, so it works the same on API levels before
        // Marshmallow.
        setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
        isAllCaps = false
    }

    constructor(context: Context?, attrs: AttributeSet) : super(context, attrs) {
        val outValue = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
        isAllCaps = false
    }

    constructor(context: Context?, attrs: AttributeSet, defStyleAttr: Int) : super(context,
                                                                                   attrs,
                                                                                   defStyleAttr) {
        val outValue = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
        isAllCaps = false
    }

    /**
     * The four-argument Button constructor exists only on API 21 and above.
     */
    constructor(context: Context?,
                attrs: AttributeSet,
                defStyleAttr: Int,
                defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        val outValue = TypedValue()
        this.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
        setTextColor(ContextCompat.getColor(this.context, R.color.colorPrimary))
        isAllCaps = false
    }
}
