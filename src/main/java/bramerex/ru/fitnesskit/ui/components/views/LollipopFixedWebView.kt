package bramerex.ru.fitnesskit.ui.components.views

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView for Android 5.0-5.1, where inflating a WebView with the app's context crashes on some
 * WebView versions; there it is given a context with a fresh configuration.
 */
class LollipopFixedWebView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : WebView(getFixedContext(context), attrs, defStyleAttr) {

    companion object {
        /**
         * Runs before the WebView constructor, so it can use no instance state.
         */
        private fun getFixedContext(context: Context): Context {
            // API 21 and 22 only; until leaves M out.
            return if (Build.VERSION.SDK_INT in Build.VERSION_CODES.LOLLIPOP until Build.VERSION_CODES.M) {
                context.createConfigurationContext(Configuration())
            } else {
                context
            }
        }
    }
}
