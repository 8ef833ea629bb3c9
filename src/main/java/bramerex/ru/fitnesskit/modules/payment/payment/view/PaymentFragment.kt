/*
 * Shows the payment screen and implements PaymentView. The Payment given to newInstance is read
 * back from the arguments on every access, and it drives the title, the screen name and the
 * presenter's requests. The presenter calls either showPaymentForm, which loads the payment page
 * into the WebView, or showPaymentAmountForm, which shows an input the presenter reads through
 * getAmountFromForm. The WebView client leaves the screen when navigation reaches a return URL,
 * and it hides the progress bar once a page finishes loading.
 */
package bramerex.ru.fitnesskit.modules.payment.payment.view

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.payment.PaymentAssembler
import bramerex.ru.fitnesskit.modules.payment.payment.model.entity.Payment
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentFormData
import bramerex.ru.fitnesskit.modules.payment.payment.presenter.PaymentPresenter
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.ui.components.views.LollipopFixedWebView

class PaymentFragment : BaseFragment<PaymentPresenter>(), PaymentView {

    override fun getLayoutResource(): Int = R.layout.payment_fragment

    override fun getScreenName(): String =
        "Оплата " + operationType.operationTypeName

    override fun initPresenter() {
        PaymentAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestData()
    }

    /**
     * Falls back to EMPTY when there is no Payment argument, so the title and screen name still
     * resolve.
     */
    private val operationType: OperationType
        get() = paymentData?.operationType ?: OperationType.EMPTY

    /**
     * Read from the arguments bundle on each access. It is null unless the arguments hold a
     * Payment under PAYMENT_ARGUMENT, as newInstance sets up.
     */
    override val paymentData: Payment?
        get() = arguments?.getParcelable(PAYMENT_ARGUMENT)

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle(operationType.header)

        val webView: LollipopFixedWebView = requireView().findViewById(R.id.webView)
        webView.setWebViewClient(object : WebViewClient() {

            // Leaves the screen once the payment page redirects to one of the return URLs
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Matching uses contains, so any URL that includes a return string counts. The two
                // checks are separate, and each leaves through a back press.
                if (url?.contains(URL_RETURN_OK) == true) {
                    activity?.onBackPressed()
                }
                if (url?.contains(URL_RETURN_NO) == true) {
                    ErrorHandler().handle("payment error")
                    activity?.onBackPressed()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // On success, the progress bar the presenter showed is hidden here, not in
                // receivePaymentForm.
                hideProgressBar()
            }
        })
        // Cache and history are cleared on every view setup, so an earlier payment page is not
        // served from cache.
        requireView().findViewById<LollipopFixedWebView>(R.id.webView).clearCache(true)
        requireView().findViewById<LollipopFixedWebView>(R.id.webView).clearHistory()
        val webSettings: WebSettings = webView.settings
        // The payment page may run JavaScript and open windows. Overview mode with a wide viewport
        // fits the page to the screen width.
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true

        requireView().findViewById<TextView>(R.id.secure).setOnClickListener {
            openUrlInternal("https://www.payment-return.example/uniteller.pdf", "")
        }
    }

    override fun showPaymentForm(form: PaymentFormData) {
        requireView().findViewById<LollipopFixedWebView>(R.id.webView).visibility = View.VISIBLE
        requireView().findViewById<ScrollView>(R.id.amountForm).visibility = View.GONE
        // An empty form means a direct page: a form of "" loads baseUrl itself. Non-empty HTML is
        // loaded with baseUrl as its base, so relative links resolve against it.
        if (form.form.isEmpty()) {
            requireView().findViewById<LollipopFixedWebView>(R.id.webView).loadUrl(form.baseUrl)
        } else {
            requireView().findViewById<LollipopFixedWebView>(R.id.webView)
                    .loadDataWithBaseURL(
                            form.baseUrl,
                            form.form,
                            "text/html; charset=UTF-8",
                            null,
                            null
                    )
        }
    }

    /**
     * Parsing throws NumberFormatException on empty or non-numeric text, and
     * submitAmountFormClicked catches it.
     */
    override fun getAmountFromForm() = requireView().findViewById<EditText>(R.id.amountEditText).text.toString().toFloat()

    override fun showClub(club: ClubData) {
        // The offer link gets its click handler only once the presenter delivers the club.
        requireView().findViewById<TextView>(R.id.oferta).setOnClickListener {
            openUrlInternal(club.ofertaUrl, "Оферта")
        }
    }

    override fun showPaymentAmountForm() {
        // The reverse of showPaymentForm: the WebView is hidden and the amount form is shown.
        requireView().findViewById<LollipopFixedWebView>(R.id.webView).visibility = View.GONE
        requireView().findViewById<ScrollView>(R.id.amountForm).visibility = View.VISIBLE
        // A tap anywhere on the field's layout focuses the input and opens the keyboard.
        requireView().findViewById<LinearLayout>(R.id.amountEditTextLayout).setOnClickListener {
            requireView().findViewById<EditText>(R.id.amountEditText).requestFocus()
            showKeyboard()
        }
        requireView().findViewById<DefaultButton>(R.id.submitButton).setOnClickListener {
            presenter.submitAmountFormClicked()
        }
    }

    companion object {
        private const val PAYMENT_ARGUMENT = "PAYMENT_ARGUMENT"

        private const val URL_RETURN_OK = "https://www.payment-return.example"
        private const val URL_RETURN_NO = "https://admin-panel.example"

        fun newInstance(payment: Payment): PaymentFragment {
            val args = Bundle()
            // Stored under the key the paymentData getter reads.
            args.putParcelable(PAYMENT_ARGUMENT, payment)

            val fragment = PaymentFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
