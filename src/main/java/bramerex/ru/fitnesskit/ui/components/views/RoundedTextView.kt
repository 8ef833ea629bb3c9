/*
 * Frame layout that builds its own EditText in code and places it, full width, on a grey
 * background with 18dp rounded corners. The EditText's own background is removed so only the
 * rounded frame shows. The field is exposed as editText, so callers read its text and attach
 * listeners there.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import bramerex.ru.fitnesskit.util.UIUtils

/**
 * Single-line text field on a light rounded background, as used for search inputs.
 */
class RoundedTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val editText: EditText = EditText(context)

    init {
        val background = GradientDrawable()
        background.setColor(Color.parseColor("#EEEEEE"))
        background.cornerRadius = UIUtils.convertDpToPixel(18f)
        setBackground(background)

        // 12dp of padding at the sides and half that above and below, converted to pixels once.
        val padding = UIUtils.convertDpToPixel(12f).toInt()
        editText.background = null
        editText.setSingleLine()
        editText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
        editText.setPadding(padding, padding / 2, padding, padding / 2)
        addView(editText, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
    }
}
