/*
 * Fragment that loads a URL into an embedded WebView with JavaScript enabled and shows a title in
 * the toolbar. Both strings are read from the arguments bundle that newInstance fills, so the
 * fragment should be built through newInstance; otherwise both fall back to empty strings.
 * initPresenter hands the wiring to WebViewScreenAssembler. requestData has nothing to do because
 * the page starts loading in initViewsKotlin.
 */
package bramerex.ru.fitnesskit.modules.web_view_screen.view

import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.web_view_screen.WebViewScreenAssembler
import bramerex.ru.fitnesskit.modules.web_view_screen.presenter.WebViewScreenPresenter
import bramerex.ru.fitnesskit.ui.components.views.LollipopFixedWebView

/**
 * Shows a web page inside the app, with the given title in the toolbar.
 */
class WebViewScreenFragment : BaseFragment<WebViewScreenPresenter>(), WebViewScreenView {

    override fun initPresenter() {
        WebViewScreenAssembler().assemble(this)
    }

    override fun requestData() {
    }

    override fun getLayoutResource(): Int = R.layout.web_view_screen_fragment

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle(arguments?.getString(TITLE_ARG) ?: "")

        val webView = requireView().findViewById<LollipopFixedWebView>(R.id.webView)
        // Links open inside this screen rather than in an external browser.
        webView.webViewClient = WebViewClient()
        webView.settings.javaScriptEnabled = true
        // An empty URL is used when the argument is missing, so no page is requested.
        webView.loadUrl(arguments?.getString(URL_ARG) ?: "")
    }

    companion object {
        private const val URL_ARG = "URL_ARG"
        private const val TITLE_ARG = "TITLE_ARG"

        /**
         * Arguments go in the fragment's bundle rather than in fields, because Android restores
         * the bundle when it re-creates the fragment.
         */
        fun newInstance(title: String, url: String): WebViewScreenFragment {
            val bundle = Bundle()
            bundle.putString(URL_ARG, url)
            bundle.putString(TITLE_ARG, title)
            val fragment = WebViewScreenFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
