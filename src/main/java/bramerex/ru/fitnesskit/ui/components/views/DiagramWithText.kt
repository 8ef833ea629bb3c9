/*
 * Shows a labelled circular diagram. Inflation loads the layout and applies the styled text
 * attribute and two fixed arc colours, and callers then set the arc as a percentage.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.diagram_with_text.view.*
import bramerex.ru.fitnesskit.R

class DiagramWithText @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.diagram_with_text, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // The styled array must be recycled, so it is released in finally even if reading an
        // attribute throws; both arc colours are fixed here whatever the XML sets.
        val attributesArray = context.theme.obtainStyledAttributes(attrs, R.styleable.DiagramWithText, 0, 0)
        try {
            setText(attributesArray.getString(R.styleable.DiagramWithText_text))
            diagramView.arcColor = Color.parseColor("#FF03680F")
            diagramView.backgroundArcColor = Color.parseColor("#0b56a2")
        } finally {
            attributesArray.recycle()
        }
    }

    fun setText(text: String?) {
        textView.text = text
    }

    // value is a percentage of the full circle
    fun setValue(value: Float?) {
        // A null value clears the arc; otherwise 25 maps to 25 * 360 / 100 = 90 degrees.
        if (value == null)
            diagramView.sweepAngle = 0.0f
        else
            diagramView.sweepAngle = value * 360.0f / 100
    }
}
