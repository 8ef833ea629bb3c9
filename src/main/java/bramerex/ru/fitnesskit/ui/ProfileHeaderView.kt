/*
 * This header view inflates profile_header_view into itself and shows a profile name and photo.
 * setData loads one image URL twice with Glide. The first load fills the avatar view. The second
 * load is intercepted by a listener, which turns the loaded bitmap into a blurred, white-tinted
 * copy for the background view. The constructors differ only in which RelativeLayout constructor
 * they call.
 */
package bramerex.ru.fitnesskit.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import jp.wasabeef.blurry.Blurry

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.promotions.view.CornerImageView
import bramerex.ru.fitnesskit.network.glide.GlideApp

class ProfileHeaderView : RelativeLayout {
    constructor(context: Context?) : super(context) {
        LayoutInflater.from(this.context).inflate(R.layout.profile_header_view, this)
    }

    constructor(context: Context?, attr: AttributeSet?)
            : super(context, attr) {
        LayoutInflater.from(this.context).inflate(R.layout.profile_header_view, this)
    }

    constructor(context: Context?, attr: AttributeSet?, defStyleAttr: Int)
            : super(context, attr, defStyleAttr) {
        LayoutInflater.from(this.context).inflate(R.layout.profile_header_view, this)
    }

    constructor(context: Context?, attr: AttributeSet?, defStyleAttr: Int, defStyleRes: Int)
            : super(context, attr, defStyleAttr, defStyleRes) {
        LayoutInflater.from(this.context).inflate(R.layout.profile_header_view, this)
    }

    /**
     * Sets the camera circle and the name, then starts both image loads. Both loads run
     * asynchronously, so the images can appear after this returns.
     */
    fun setData(imageUrl: String, nameText: String) {
        findViewById<ImageView>(R.id.camera).setBackgroundResource(R.drawable.circle_white_background)
        findViewById<TextView>(R.id.name).text = nameText
        // The name is made visible each time data is set.
        findViewById<TextView>(R.id.name).visibility = View.VISIBLE
        // The avatar load shows placeholder_dark until the image arrives. It is sized to 500 by
        // 500 pixels and drawn without a fade animation.
        GlideApp.with(context)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder_dark)
                .override(500)
                .dontAnimate()
                .into(findViewById<CornerImageView>(R.id.avatarImageView))

        // This second load of the same URL is only used as a source for the blurred background.
        // The listener decides what ends up in backgroundImage.
        GlideApp.with(context)
                .load(imageUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onResourceReady(resource: Drawable,
                                                 model: Any,
                                                 target: Target<Drawable>,
                                                 dataSource: DataSource,
                                                 isFirstResource: Boolean): Boolean {
                        // This needs Glide to deliver a BitmapDrawable, because Blurry works on a
                        // Bitmap; any other drawable type throws ClassCastException here.
                        val bitmap = (resource as BitmapDrawable).bitmap
                        // The blur is tinted with white at alpha 200 of 255, which is about 78
                        // percent opaque, so the background comes out pale.
                        Blurry.with(this@ProfileHeaderView.context)
                                .color(Color.argb(200, 255, 255, 255))
                                .from(bitmap)
                                .into(findViewById(R.id.backgroundImage))
                        // Returning true tells Glide the result is handled. Glide then does not
                        // put the unblurred drawable into backgroundImage, so the copy from Blurry
                        // stays.
                        return true
                    }

                    override fun onLoadFailed(e: GlideException?,
                                              model: Any,
                                              target: Target<Drawable>,
                                              isFirstResource: Boolean): Boolean {
                        // Returning false leaves failure handling to Glide's normal target path,
                        // and the background is not blurred.
                        return false
                    }

                })
                .override(500)
                .dontAnimate()
                .into(findViewById<ImageView>(R.id.backgroundImage))
    }
}
