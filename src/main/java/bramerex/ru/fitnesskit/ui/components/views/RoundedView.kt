/*
 * Draws a filled rounded rectangle over the view's whole bounds, white with 30-pixel corners by
 * default.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

class RoundedView : View {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var radius = 0.0f
    private val backgroundRect = RectF()

    constructor(context: Context) : super(context) {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        radius = 30.0f
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        paint.color = Color.WHITE
        paint.style = Paint.Style.FILL

        radius = 30.0f
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Bounds are read at every draw, so the shape follows size changes.
        backgroundRect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(backgroundRect, radius, radius, paint)
    }

    /**
     * Colour and radius are read in onDraw, so changes show on the next draw of the view.
     */
    fun setColor(color: Int) {
        paint.color = color
    }

    fun setCornerRadius(radius: Float) {
        this.radius = radius
    }
}
