/*
 * Draws a circular diagram of a single percentage, kept as the text of a child TextView. Both
 * constructors inflate the layout into this view, start the value at 0 and set fixed arc and
 * background colours. setCurrentValue writes the number and reruns onFinishInflate, which
 * recomputes the arc from that text.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.manager_diagram_view.view.*
import bramerex.ru.fitnesskit.R

class ManagerDiagramView : RelativeLayout {
    constructor(context: Context) : super(context) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.manager_diagram_view, this)

        currentValue.text = "0"
        setArcColor(Color.parseColor("#FF03680F"))
        setBackgroundArcColor(Color.parseColor("#0b56a2"))
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.manager_diagram_view, this)

        currentValue.text = "0"
        setArcColor(Color.parseColor("#FF03680F"))
        setBackgroundArcColor(Color.parseColor("#0b56a2"))
    }

    /**
     * Called after XML inflation and by setCurrentValue. A value of 75 gives 75 * 360 / 100 = 270
     * degrees, and values above 100 give more than a full turn.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // The current value is a percentage of the full circle
        diagramView.sweepAngle = currentValue.text.toString().toInt() * 360.0f / 100
    }

    fun setCurrentValue(currentValue: Int) {
        this.currentValue.text = currentValue.toString()
        onFinishInflate()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        diagramView.strokeWidth = strokeWidth
    }

    fun setArcColor(arcColor: Int) {
        diagramView.arcColor = arcColor
    }

    fun setBackgroundArcColor(backgroundArcColor: Int) {
        diagramView.backgroundArcColor = backgroundArcColor
    }
}
