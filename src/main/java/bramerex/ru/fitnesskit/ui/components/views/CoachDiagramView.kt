/*
 * Draws a circular diagram whose arc spans current / total of a full turn, and keeps both numbers
 * as the text of two child TextViews that act as its state. Each constructor inflates the layout
 * into this view and starts at 0 of 1. The setters write a number into its TextView and rerun
 * onFinishInflate to recompute the arc.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import kotlinx.android.synthetic.main.coach_diagram_view.view.*
import bramerex.ru.fitnesskit.R

class CoachDiagramView : RelativeLayout {
    constructor(context: Context) : super(context) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.coach_diagram_view, this)

        currentValue.text = "0"
        totalValue.text = "1"
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.coach_diagram_view, this)

        currentValue.text = "0"
        totalValue.text = "1"
    }

    /**
     * Runs after XML inflation and again from each setter. For example, 3 of 4 gives 3 * 360 / 4 =
     * 270 degrees, and since the math is Float, a total of 0 gives an infinite or NaN angle
     * instead of throwing.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        // The arc covers the share current / total of the full circle
        diagramView.sweepAngle = currentValue.text.toString().toInt() * 360.0f / totalValue.text.toString().toInt()
    }

    fun setCurrentValue(currentValue: Int) {
        this.currentValue.text = currentValue.toString()
        onFinishInflate()
    }

    fun setTotalValue(totalValue: Int) {
        this.totalValue.text = totalValue.toString()
        onFinishInflate()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        diagramView.strokeWidth = strokeWidth
    }

    fun setArcColor(arcColor: Int) {
        diagramView.arcColor = arcColor
    }
}
