/*
 * Draws a centered row of outlined circles below a horizontally scrolling RecyclerView as a page
 * indicator, and getItemOffsets reserves space for it under each item. onDrawOver draws every dot
 * in grey. It then derives scroll progress from the first visible view's left edge and redraws one
 * dot in the primary color. Both helpers change the single shared companion Paint, so the stroke
 * width set for the grey dots also applies to the highlight.
 */
package bramerex.ru.fitnesskit.modules.news.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import bramerex.ru.fitnesskit.R

class LinePagerIndicatorDecoration(val context: Context): RecyclerView.ItemDecoration() {
	companion object {
		var INDICATOR_HEIGHT: Int = 40
			private set
		var INDICATOR_ITEM_LENGTH: Int = 50
			private set
		var INDICATOR_ITEM_PADDING: Int = 10
			private set
		var INDICATOR_ITEM_SIZE = 16
			private set
		val mPaint = Paint()
	}
	override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
		super.getItemOffsets(outRect, view, parent, state)
		// Each item gets INDICATOR_HEIGHT (40) pixels of bottom space for the dots.
		outRect.bottom = INDICATOR_HEIGHT
	}
	override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
		super.onDrawOver(c, parent, state)
		val interpolator = AccelerateDecelerateInterpolator()
		val itemCount: Int = parent.adapter?.itemCount ?: 0

		// center horizontally, calculate width and subtract half from center
		val totalLength: Int = INDICATOR_ITEM_LENGTH * itemCount
		val paddingBetweenItems: Int = Math.max(0, itemCount - 1) * INDICATOR_ITEM_PADDING
		val indicatorTotalWidth: Int = totalLength + paddingBetweenItems
		// For example, 3 items give 3*50 + 2*10 = 170, so on a 1080-wide list the row starts at x
		// = 455.
		var indicatorStartX: Float = (parent.width - indicatorTotalWidth) / 2F

		// center vertically in the allotted space
		val indicatorPosY: Float = parent.height - INDICATOR_HEIGHT / 4F
		// With one item or none, no dots are drawn.
		if (itemCount > 1) {
			drawInactiveIndicators(c, indicatorStartX, indicatorPosY, itemCount)
		}

		// find active page (which should be highlighted)
		val layoutManager = parent.layoutManager as LinearLayoutManager
		val firstVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
		if (firstVisibleItemPosition == RecyclerView.NO_POSITION) return
		// find offset of active page (if the user is scrolling)
		val firstVisibleView: View? = layoutManager.findViewByPosition(firstVisibleItemPosition)
		val visibleWidth: Int = firstVisibleView?.width ?:indicatorTotalWidth
		// A view scrolled 300 px left inside a 1080-wide item gives a raw value of about 0.28,
		// which the curve eases before it is compared with 0.5. If no view is found, the raw value
		// is 0.
		val progress: Float = interpolator.getInterpolation(((firstVisibleView?.left ?: 0) * -1F) / visibleWidth)
		if (itemCount > 1) {
			drawHighlights(c, indicatorStartX, indicatorPosY, firstVisibleItemPosition, progress, itemCount)
		}
	}
	private fun drawInactiveIndicators(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, itemCount: Int) {

		mPaint.color = context.resources.getColor(R.color.grey)
		mPaint.strokeWidth = 10F
		// width of item indicator including padding
		val itemWidth = INDICATOR_ITEM_LENGTH + INDICATOR_ITEM_PADDING
		var start = indicatorStartX
		for (i in 0 until itemCount) {
			// draw a circle for every item
			val rec: RectF = RectF()
			// Each dot is a 16-pixel circle whose bottom edge sits on indicatorPosY, and dots step
			// 60 px (length plus padding) apart.
			rec.set(start ,indicatorPosY - INDICATOR_ITEM_SIZE,start + INDICATOR_ITEM_SIZE,indicatorPosY)
			c.drawArc(rec, 0f, 360f, false, mPaint)
			start += itemWidth
		}
	}
	private fun drawHighlights(c: Canvas, indicatorStartX: Float, indicatorPosY: Float, highlightPosition: Int, progress: Float, itemCount: Int) {
		mPaint.color = context.resources.getColor(R.color.colorPrimary)
		val rec = RectF()
		// width of item indicator including padding
		val itemWidth = INDICATOR_ITEM_LENGTH + INDICATOR_ITEM_PADDING

		// The highlight moves to the next dot once more than half of the current page has scrolled
		// off.
		if (progress > 0.5) {
			// scrolled past half: highlight the next item
			val start = indicatorStartX + (highlightPosition + 1) * itemWidth

			rec.set(start ,indicatorPosY - INDICATOR_ITEM_SIZE,start + INDICATOR_ITEM_SIZE,indicatorPosY)
			c.drawArc(rec, 0f, 360f, false, mPaint)
		}
		if (progress <= 0.5) {
			// highlight the current item
			val start = indicatorStartX + highlightPosition * itemWidth
			rec.set(start ,indicatorPosY - INDICATOR_ITEM_SIZE,start + INDICATOR_ITEM_SIZE,indicatorPosY)
			c.drawArc(rec, 0f, 360f, false, mPaint)
		}
	}
}
