/*
 * This compound view inflates the notifications_indicator layout directly into itself, with this
 * RelativeLayout as the root. Callers then toggle the visibility of the child with id indicator.
 * Every constructor inflates the same layout, so the child is there whichever way the view is
 * created.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout

import bramerex.ru.fitnesskit.R

class NotificationsIndicatorView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(this.context).inflate(R.layout.notifications_indicator, this)
    }

    constructor(context: Context?, attr: AttributeSet)
            : super(context, attr) {
        LayoutInflater.from(this.context).inflate(R.layout.notifications_indicator, this)
    }

    constructor(context: Context?, attr: AttributeSet, defStyleAttr: Int)
            : super(context, attr, defStyleAttr) {
        LayoutInflater.from(this.context).inflate(R.layout.notifications_indicator, this)
    }

    constructor(context: Context?, attr: AttributeSet, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attr, defStyleAttr, defStyleRes) {
        LayoutInflater.from(this.context).inflate(R.layout.notifications_indicator, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * The child is looked up on each call. If the layout has no view with id indicator,
     * findViewById returns null and the assignment throws.
     */
    fun showIndicator() {
        findViewById<View>(R.id.indicator).visibility =  View.VISIBLE
    }

    fun hideIndicator() {
        // GONE rather than INVISIBLE, so the hidden indicator takes no space in the layout.
        findViewById<View>(R.id.indicator).visibility =  View.GONE
    }
}
