/*
 * Base activity that switches one screen header between a plain toolbar and a drop-down header,
 * both found in the activity's layout. Call initToolbar first, after the content view is set,
 * because the other methods reach the two views through the fields it fills and otherwise do
 * nothing through safe calls. setToolbar hides the drop-down and shows, colours or hides the
 * toolbar, while setDropDownHeader makes the toolbar invisible and shows the drop-down. After
 * either right-button method or setToolbar, at most one of the notifications indicator and the
 * custom image is visible.
 */
package bramerex.ru.fitnesskit.app

import android.animation.ObjectAnimator
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.anthonyfdev.dropdownview.DropDownView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.app.dagger.Settings

open class ToolbarActivity : AppCompatActivity() {
    private var toolbar: Toolbar? = null
    private var dropDownView: DropDownView? = null

    fun initToolbar() {
        toolbar = findViewById(R.id.toolbar)
        dropDownView = findViewById(R.id.dropDownView)
        this.setSupportActionBar(toolbar)
        // Clears the framework title so only the separate title TextView filled by setToolbar
        // shows text.
        title = ""
    }

    fun getToolbar(): Toolbar? {
        return toolbar
    }

    fun setToolbarTitle(titleResourceId: Int) {
        setToolbarTitle(getString(titleResourceId))
    }

    fun setToolbarTitle(title: String) {
        // Uses the default bar colour from Settings and always shows the notifications indicator.
        this.setToolbar(title, Settings.NAVIGATION_BAR_COLOR, true)
    }

    fun setDropDownHeader(collapsedView: View,
                          expandedView: View,
                          dropDownIndicator: View) {
        // INVISIBLE, not GONE, so the toolbar keeps its layout space while the drop-down is shown.
        toolbar?.visibility = View.INVISIBLE
        dropDownView?.visibility = View.VISIBLE
        dropDownView?.headerView = collapsedView
        // The no-op listener replaces any toggle left from an earlier call on the same view, so a
        // header with a hidden indicator never expands.
        collapsedView.setOnClickListener { v: View? -> }
        // The header only toggles the drop-down when its indicator is shown
        if (dropDownIndicator.visibility == View.VISIBLE) {
            dropDownView?.expandedView = expandedView
            collapsedView.setOnClickListener { view: View? ->
                if (dropDownView?.isExpanded == true)
                    dropDownView?.collapseDropDown()
                else
                    dropDownView?.expandDropDown()
            }
            dropDownView?.setDropDownListener(object : DropDownView.DropDownListener {
                override fun onExpandDropDown() {
                    ObjectAnimator.ofFloat(dropDownIndicator, View.ROTATION.name, 180f).start()
                }

                override fun onCollapseDropDown() {
                    // The rotation starts at -180, which looks the same as the expanded 180, and
                    // turns in the same direction back to 0.
                    ObjectAnimator.ofFloat(dropDownIndicator, View.ROTATION.name, -180f, 0f).start()
                }
            })
        }
    }

    fun setToolbarRightButtonImage(imageResource: Int) {
        val notificationsIndicatorView = toolbar?.findViewById<View>(R.id.notificationsIndicatorView)
        val customImageView = toolbar?.findViewById<ImageView>(R.id.customImage)
        // Swaps the right slot from the notifications indicator to the custom image; setToolbar
        // hides the image again.
        notificationsIndicatorView?.visibility = View.GONE
        customImageView?.visibility = View.VISIBLE
        customImageView?.setImageResource(imageResource)
    }

    fun setToolbarRightButtonAction(listener: View.OnClickListener) {
        val customImageView = toolbar?.findViewById<View>(R.id.customImage)
        // Only attaches the listener; the image stays hidden unless setToolbarRightButtonImage has
        // shown it.
        customImageView?.setOnClickListener(listener)
    }

    fun setToolbar(title: String, navigationBarColor: Int, showNotificationView: Boolean) {
        // Collapsing first means setDropDownHeader later finds the drop-down closed.
        dropDownView?.collapseDropDown()
        dropDownView?.visibility = View.GONE
        val titleTextView = toolbar?.findViewById<TextView>(R.id.title)
        titleTextView?.text = title
        titleTextView?.setTextColor(ContextCompat.getColor(this, Settings.NAVIGATION_BAR_TEXT_COLOR))
        // A colour resource id of 0 means no bar, and it avoids resolving id 0 as a colour.
        if (navigationBarColor == 0)
            toolbar?.visibility = View.GONE
        else {
            toolbar?.setBackgroundColor(ContextCompat.getColor(this, navigationBarColor))
            toolbar?.visibility = View.VISIBLE
        }
        // statusBarColor exists only from API 21; older devices keep their default status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.statusBarColor = ContextCompat.getColor(this, Settings.STATUS_BAR_COLOR)
        }
        // Clearing all system UI flags undoes flags set by earlier screens, such as fullscreen.
        window.decorView.systemUiVisibility = 0
        // Looked up on the whole activity with no null check, so the layout must contain this
        // view.
        findViewById<View>(R.id.notificationsIndicatorView).visibility = if (showNotificationView)
            View.VISIBLE
        else
            View.GONE
        toolbar?.findViewById<View>(R.id.customImage)?.visibility = View.GONE
    }

    fun setEmptyToolbarTitle() {
        // Goes through setToolbarTitle, so it also resets colours and shows the notifications
        // indicator.
        this.setToolbarTitle("")
    }
}
