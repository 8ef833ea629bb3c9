/*
 * Shows the payment preparation screen. The operation, item, price and description come from a
 * PrePaymentData stored in the fragment arguments, while club details and deposit accounts arrive
 * through the PrePaymentView methods the presenter calls. The card and deposit buttons pass their
 * clicks to the presenter, and PaymentSettings decides whether each button is usable. Deposits
 * given to showDeposits fill both a static list on screen and the shared list behind a
 * LastAdapter, which the selection dialog attaches to its RecyclerView. Tapping a row makes it the
 * only one with doneVisible set, and the dialog's pay button sends that row's id back to the
 * presenter.
 */
package bramerex.ru.fitnesskit.modules.payment.pre_payment.view

import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.Holder
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentDepositListItemBinding
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.payment.pre_payment.PrePaymentAssembler
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentPresenter
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubData
import bramerex.ru.fitnesskit.ui.DefaultButton

class PrePaymentFragment: BaseFragment<PrePaymentPresenter>(), PrePaymentView{

    companion object {

        /**
         * Bundle key that newInstance writes the PrePaymentData under and getPrePaymentData reads
         * it from.
         */
        const val PREPAYMENT_DATA_ARG = "PREPAYMENT_DATA_ARG"

        /**
         * The data goes through arguments rather than a field, so a fragment the system recreates
         * still has the same PrePaymentData.
         */
        fun newInstance(
                prePaymentData: PrePaymentData
        ): PrePaymentFragment {
            val fragment = PrePaymentFragment()
            Log.d("paymentHeader", "operation type = " + OperationType.MOCK.header)
            val args = Bundle()
            args.putParcelable(PREPAYMENT_DATA_ARG, prePaymentData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Makes the tapped row the single selection by clearing doneVisible on every item, setting it
     * on the row at the holder's adapter position and redrawing the whole list. For example,
     * tapping row 2 of three leaves only list[2] flagged.
     */
    private fun setDepositItemEnabled(holder: Holder<ComponentDepositListItemBinding>){
        position = holder.adapterPosition
        list.forEach { it.doneVisible = false }
        list[holder.adapterPosition].doneVisible = true
        adapterNotify()
    }

    /**
     * Adapter position of the last tapped deposit row; it stays -1 until a row is tapped.
     */
    private var position: Int = -1
    /**
     * showDeposits refills this list in place instead of reassigning the variable, so the list
     * passed to the adapter below stays current.
     */
    private var list: MutableList<DepositItem> = mutableListOf()
    /**
     * Binds each DepositItem to component_deposit_list_item through the BR.item variable and sends
     * row clicks to setDepositItemEnabled.
     */
    private val adapter = LastAdapter(list, BR.item)
            .map<DepositItem, ComponentDepositListItemBinding>(R.layout.component_deposit_list_item) {
                onClick { setDepositItemEnabled(it) }
            }

    private fun adapterNotify(){
        adapter.notifyDataSetChanged()
    }

    override fun initPresenter() {
        PrePaymentAssembler().assemble(this)
    }

    override fun getScreenName(): String {
        // The name ends with the operation type name, or with nothing when the arguments or the
        // operation type are missing.
        return "Препеймента " + (getPrePaymentData()?.operationType?.operationTypeName ?: "")
    }


    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)

        setToolbarTitle("Подготовка платежа")
        // Fills the header fields from the argument data; a missing argument leaves every field
        // blank.
        showPrePaymentData(getPrePaymentData())

        // The card button stays visible but is disabled when card payment is switched off, and its
        // click listener is attached either way.
        requireView().findViewById<DefaultButton>(R.id.prePaymentCardPay).isEnabled = PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE
        requireView().findViewById<DefaultButton>(R.id.prePaymentCardPay).setOnClickListener { presenter.cardPayClicked() }
        // Unlike the card button, the deposit button is removed from the layout entirely when
        // deposit payment is unavailable.
        if (PaymentSettings.IS_PAYMENT_BY_DEPOSIT_AVAILABLE){
            requireView().findViewById<DefaultButton>(R.id.depositPay).setOnClickListener { presenter.payDepositButtonClicked() }
        } else requireView().findViewById<DefaultButton>(R.id.depositPay).visibility = View.GONE

    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun showClub(club: ClubData) {
        requireView().findViewById<TextView>(R.id.prePaymentClub).text = club.name
        // Each call rebinds the offer link to the ofertaUrl of the club most recently shown.
        requireView().findViewById<TextView>(R.id.prePaymentOferta).setOnClickListener {
            openUrlInternal(club.ofertaUrl, "Оферта")
        }
    }

    override fun showDepositChoiceDialog(){
        // The view is inflated without a parent, and the adapter is attached to the new
        // RecyclerView each time the dialog opens.
        val customAlertDialogView = layoutInflater.inflate(R.layout.alert_dialog_recyclerview, null)
        adapter.into(customAlertDialogView.findViewById(R.id.alertDialogRecyclerView))
        adapter.notifyDataSetChanged()
        // No dialog appears when the fragment has no context.
        context?.let {
            AlertDialog.Builder(it)
                .setTitle("Выберите лицевой счет")
                .setView(customAlertDialogView)
                .setPositiveButton("Оплатить") { dialog, _ ->
                    dialog.dismiss()
                    // Sends the id of the first item flagged doneVisible, which is the row last
                    // chosen through setDepositItemEnabled.
                    presenter.depositForPaySelected(list.filter { it.doneVisible }[0].id)
                }
                .setNegativeButton("Отмена") { dialog, _ ->
                    dialog.cancel()
                }
                .show()
        }
    }

    override fun showDeposits(deposits: List<DepositItem>) {
        // Refills the list the dialog's adapter reads, so the dialog shows the new deposits.
        list.clear()
        list.addAll(deposits)
        // Old rows are cleared first, so repeated calls do not duplicate the on-screen list.
        requireView().findViewById<LinearLayout>(R.id.depositsLayout).removeAllViews()
        for (deposit in deposits){

            // attachToRoot is false, so depositsLayout supplies the layout params while the
            // addView call below does the attaching.
            val component = layoutInflater.inflate(R.layout.description_value, requireView().findViewById(R.id.depositsLayout), false)
            component.findViewById<TextView>(R.id.description).text = deposit.name
            component.findViewById<TextView>(R.id.value).text = deposit.amount
            requireView().findViewById<LinearLayout>(R.id.depositsLayout).addView(component)
        }
    }

    private fun showPrePaymentData(prePaymentData: PrePaymentData?){
        requireView().findViewById<TextView>(R.id.prePaymentOperationType).text = prePaymentData?.operationType?.operationTypeName ?: ""
        requireView().findViewById<TextView>(R.id.prePaymentTrainingName).text = prePaymentData?.itemName ?: ""
        // The currency symbol is added only when a price exists; for example, 1500 becomes "1500 "
        // followed by CURRENCY_SYMBOL, and a null price leaves the field empty.
        var priceText = prePaymentData?.price?.toString() ?: ""
        if (priceText.isNotBlank()) priceText += " " + PaymentSettings.CURRENCY_SYMBOL
        requireView().findViewById<TextView>(R.id.prePaymentPriceValue).text = priceText
        val description = prePaymentData?.itemDescription ?: ""
        requireView().findViewById<TextView>(R.id.prePaymentDescription).text = description

        // Once laid out, long descriptions are collapsed to three lines with a "show full text" toggle
        requireView().findViewById<TextView>(R.id.prePaymentDescription).post {
            Log.d("lessons", "line count = ${requireView().findViewById<TextView>(R.id.prePaymentDescription).lineCount}")
            // lineCount is taken from the untrimmed text, so a three-line description keeps the
            // toggle hidden while a four-line one is cut down.
            if (requireView().findViewById<TextView>(R.id.prePaymentDescription).lineCount < 4)
                requireView().findViewById<TextView>(R.id.prePaymentShowFullText).visibility = View.GONE
            else {
                requireView().findViewById<TextView>(R.id.prePaymentDescription).maxLines = 3
                requireView().findViewById<TextView>(R.id.prePaymentDescription).ellipsize = TextUtils.TruncateAt.END
                requireView().findViewById<TextView>(R.id.prePaymentShowFullText).visibility = View.VISIBLE
            }

        }

        // Expanding raises the limit to 50 lines, removes the ellipsis, sets the text again and
        // hides the toggle; nothing collapses the text afterwards.
        requireView().findViewById<TextView>(R.id.prePaymentShowFullText).setOnClickListener {
            requireView().findViewById<TextView>(R.id.prePaymentDescription).ellipsize = null
            requireView().findViewById<TextView>(R.id.prePaymentDescription).maxLines = 50
            requireView().findViewById<TextView>(R.id.prePaymentDescription).text = description
            requireView().findViewById<TextView>(R.id.prePaymentShowFullText).visibility = View.GONE
        }

        // Opens the fixed PDF link inside the app with an empty title.
        requireView().findViewById<TextView>(R.id.prePaymentSecure).setOnClickListener {
            openUrlInternal("https://www.sportclub.example/uniteller.pdf", "")
        }

    }

    override fun getLayoutResource(): Int {
        return R.layout.pre_payment_fragment
    }

    override fun getPrePaymentData(): PrePaymentData? {
        // Returns null through the safe cast when the arguments or the key are absent, or when the
        // stored Parcelable is not a PrePaymentData.
        return arguments?.getParcelable<Parcelable>(PREPAYMENT_DATA_ARG) as? PrePaymentData
    }

}
