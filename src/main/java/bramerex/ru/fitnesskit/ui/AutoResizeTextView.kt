package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat

/**
 * TextView that shrinks its text, down to 12sp, until it fits the view's bounds; the text size
 * from the layout is the largest size used.
 */
class AutoResizeTextView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        // 12sp in pixels, e.g. 36 at a scaled density of 3.
        val minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, resources.displayMetrics).toInt()
        // The autosize range must not be empty, so max stays above min even when the layout text
        // is smaller than 12sp.
        val maxSize = Math.max(textSize.toInt(), minSize + 1)
        // A 1px step in px units, so any size between min and max can be chosen.
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(this, minSize, maxSize, 1, TypedValue.COMPLEX_UNIT_PX)
    }
}
