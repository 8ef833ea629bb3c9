/*
 * Displays a person's card: a name, an extra line of text, an arrow, an avatar and a blurred copy
 * of the avatar behind it. Inflation loads the layout and then applies the XML attributes through
 * the same setters callers use, so the name, image, text sizes and addition colour follow the
 * styled values. setImage starts two independent Glide loads of the same URL, one for the avatar
 * and one whose result is blurred into the background view.
 */
package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import jp.wasabeef.blurry.Blurry
import kotlinx.android.synthetic.main.profile_view.view.*
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.network.glide.GlideApp

class ProfileView
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        LayoutInflater.from(context).inflate(R.layout.profile_view, this)
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        val attributesArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileView, 0, 0)
        try {
            setName(attributesArray.getString(R.styleable.ProfileView_name))
            setImage(attributesArray.getString(R.styleable.ProfileView_image))
            setBigHeader(attributesArray.getBoolean(R.styleable.ProfileView_big_header, false))
            setBigAddition(attributesArray.getBoolean(R.styleable.ProfileView_big_addition, false))
            // Only an explicitly set colour replaces the one from the layout, since the 0 default
            // would otherwise be applied.
            if (attributesArray.hasValue(R.styleable.ProfileView_addition_color)) {
                addition.setTextColor(attributesArray.getColor(R.styleable.ProfileView_addition_color, 0))
            }
        } finally {
            attributesArray.recycle()
        }
    }

    fun clearBackground() {
        // INVISIBLE keeps the background's layout space, unlike
        // setBackgroundImageVisibility(false), which uses GONE.
        backgroundImage.visibility = View.INVISIBLE
    }

    fun isArrowVisible() = arrow.visibility == View.VISIBLE

    fun setAddition(addition: String?) {
        // Null becomes an empty string, so the previous text is always replaced.
        val text = if (addition.isNullOrEmpty()) "" else addition
        this.addition.text = text
    }


    fun setArrowVisibility(visibility: Boolean) {
        // A hidden arrow is INVISIBLE, so the layout keeps the arrow's space either way.
        arrow.visibility = if (visibility) View.VISIBLE else View.INVISIBLE
    }

    fun setBackgroundImageVisibility(visibility: Boolean) {
        backgroundImage.visibility = if (visibility) View.VISIBLE else View.GONE
    }

    private fun setBigHeader(isBigHeader: Boolean) {
        if (isBigHeader) {
            setBigHeader()
        } else {
            setDefaultHeader()
        }
    }

    private fun setBigAddition(isBigAddition: Boolean) {
        if (isBigAddition) {
            setBigAddition()
        } else {
            setDefaultAddition()
        }
    }

    private fun setBigAddition() {
        addition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
    }

    private fun setDefaultAddition() {
        addition.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12F)
    }

    private fun setBigHeader() {
        name.setTypeface(null, Typeface.BOLD);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24F)
    }

    private fun setDefaultHeader() {
        name.setTypeface(null, Typeface.NORMAL);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
    }

    fun setName(name: String?) {
        // Null or empty names show a fixed placeholder string instead of a blank line.
        val text = if (name.isNullOrEmpty()) "ФИО не указано" else name
        this.name.text = text
    }

    fun setImage(value: String?) {
        // A null URL leaves the avatar, the background and the camera background as they were.
        value?.let { imageUrl ->
            camera.setBackgroundResource(R.drawable.circle_white_background)

            // Both requests are sized by override(500) and not animated; the placeholder shows
            // until the avatar arrives.
            GlideApp.with(context)
                    .load(imageUrl)
                    .placeholder(R.drawable.placeholder_dark)
                    .override(500)
                    .dontAnimate()
                    .into(avatarImageView)

            // The same image, blurred, fills the background
            GlideApp.with(context)
                    .load(imageUrl)
                    .listener(object : RequestListener<Drawable> {
                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // Returning true tells Glide the resource is handled, so Glide does
                            // not set it into backgroundImage itself. The cast assumes the loaded
                            // drawable is a BitmapDrawable, and Blurry draws the blurred bitmap
                            // with a white overlay of alpha 200 instead.
                            val bitmap = (resource as BitmapDrawable).bitmap
                            Blurry.with(context).color(Color.argb(200, 255, 255, 255)).from(bitmap).into(backgroundImage)
                            return true
                        }

                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            // Returning false leaves failure handling to Glide's default behaviour
                            // for the target.
                            return false
                        }
                    })
                    .override(500)
                    .dontAnimate()
                    .into(backgroundImage)
        }
    }
}
