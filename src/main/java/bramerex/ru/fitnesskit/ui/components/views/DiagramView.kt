/*
 * Custom view that draws a ring: a full circle in backgroundArcColor, with an arc of sweepAngle
 * degrees in arcColor on top of it. Each property setter calls invalidate, so any change redraws
 * the view. onDraw reuses one stroke-style Paint and RectF, changing only the width and colour
 * between the two arcs, so nothing is allocated per frame.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Ring diagram: a full background ring with an arc of sweepAngle degrees drawn over it from the
 * top, clockwise.
 */
class DiagramView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()

    var sweepAngle = 0.0f
        set(value) {
            field = value
            invalidate()
        }

    var strokeWidth = 20.0f
        set(value) {
            field = value
            invalidate()
        }

    var arcColor = Color.BLACK
        set(value) {
            field = value
            invalidate()
        }

    var backgroundArcColor = Color.LTGRAY
        set(value) {
            field = value
            invalidate()
        }

    init {
        paint.style = Paint.Style.STROKE
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The ring fits the smaller side and is centred. It is inset by half the stroke so the
        // stroke stays inside the view: a 200x100 view with stroke 20 gives a rect from (60,10) to
        // (140,90).
        val size = Math.min(width, height).toFloat()
        val inset = strokeWidth / 2
        rect.set((width - size) / 2 + inset, (height - size) / 2 + inset,
                (width + size) / 2 - inset, (height + size) / 2 - inset)
        paint.strokeWidth = strokeWidth

        paint.color = backgroundArcColor
        canvas.drawArc(rect, 0f, 360f, false, paint)
        paint.color = arcColor
        // -90 degrees is twelve o'clock. A positive sweep runs clockwise, and 360 or more covers
        // the whole ring.
        canvas.drawArc(rect, -90f, sweepAngle, false, paint)
    }
}
