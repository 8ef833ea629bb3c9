/*
 * Shows a web page whose URL arrives through the fragment arguments. newInstance stores the URL in
 * a Bundle, and onViewCreated reads it back after the layout is inflated. It then enables
 * JavaScript and loads the page.
 */
package bramerex.ru.fitnesskit.modules.analysis.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.R

/**
 * Shows the selected analysis file in a WebView.
 */
class AnalysisDescriptionFragment : Fragment() {

    companion object {
        private const val ARG_URL = "ARG_URL"

        fun newInstance(url: String): AnalysisDescriptionFragment {
            val fragment = AnalysisDescriptionFragment()
            val args = Bundle()
            args.putString(ARG_URL, url)
            // The URL goes in arguments rather than a constructor parameter because the framework
            // recreates fragments through the empty constructor and restores their arguments.
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.analysis_description_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(R.id.webView)
        webView.settings.javaScriptEnabled = true
        // Links open inside this view instead of an external browser.
        webView.webViewClient = WebViewClient()
        // A missing argument falls back to an empty string, so loadUrl never receives null.
        webView.loadUrl(arguments?.getString(ARG_URL) ?: "")
    }
}
