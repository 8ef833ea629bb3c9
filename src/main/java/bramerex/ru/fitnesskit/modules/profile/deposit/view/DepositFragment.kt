/*
 * Shows one deposit's details as a RecyclerView list of mixed rows, where the adapter picks each
 * row's layout from the row's class. The presenter pushes rows through showDepositDetails, which
 * refills the shared list and redraws it. The deposit id, name, amount and bonus flag travel in
 * the fragment arguments set by newInstance, and the getters read them back. The header row's
 * button sends the deposit id to the presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit.view

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentDepositInfoItemBinding
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.deposit.DepositAssembler
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.DepositPresenter
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.deposit.presenter.item.TransactionItem
import bramerex.ru.fitnesskit.ui.components.items.CenteredTitleItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class DepositFragment : BaseFragment<DepositPresenter>(), DepositView {

    /**
     * Backing rows for the adapter, holding any mix of the item classes mapped below. The adapter
     * is built around this same list object, so it is refilled in place rather than replaced.
     */
    private var list: MutableList<Any> = mutableListOf()

    private var adapter: LastAdapter = LastAdapter(
        list,
        BR.item
    )
        // Deposit Header
        .map<DepositItem, ComponentDepositInfoItemBinding>(R.layout.component_deposit_info_item) {
            // Runs on every bind of a header row, so the click listener and the enabled state are
            // set again each time the row is reused.
            onBind {
                it.binding.submitButton.setOnClickListener {
                    // The id is read from the fragment arguments and falls back to an empty string
                    // when the bundle or the key is absent.
                    presenter.refillDepositClicked(
                        arguments?.getString(
                            DEPOSIT_ID_ARGUMENT
                        )
                            ?: "")
                }

                // The button is enabled only while PaymentSettings marks card payment as
                // available.
                it.binding.submitButton.isEnabled = PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE
            }
        }
        .map<HeaderItem>(R.layout.component_header_item)
        .map<TransactionItem>(R.layout.component_transaction_item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<TitleValueItem>(R.layout.component_title_value_item)
        .map<CenteredTitleItem>(R.layout.component_centered_title_item)

    override fun showDepositDetails(data: List<Any>) {
        list.clear()
        list.addAll(data)
        // A full refresh, so every visible row is bound again, including the header's listener.
        adapter.notifyDataSetChanged()
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)

        setToolbarTitle("Лицевой счёт")
        // LastAdapter's infix into attaches the adapter to the RecyclerView found in the
        // fragment's own view.
        adapter into this.view!!.findViewById<RecyclerView>(R.id.recyclerView)
    }

    /**
     * This getter and the three below read back what newInstance stored. A missing bundle or key
     * yields an empty string, or false for the bonus flag.
     */
    override fun getDepositId(): String {
        return arguments?.getString(DEPOSIT_ID_ARGUMENT) ?: ""
    }

    override fun getDepositName(): String {
        return arguments?.getString(NAME_ARGUMENT) ?: ""
    }

    override fun getDepositAmount(): String {
        return arguments?.getString(AMOUNT_ARGUMENT) ?: ""
    }

    override fun isBonus(): Boolean {
        return arguments?.getBoolean(BONUS_ARGUMENT) ?: false
    }

    override fun getLayoutResource(): Int {
        return R.layout.deposit_fragment
    }

    override fun initPresenter() {
        DepositAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestDepositDetails()
    }

    companion object {

        private const val DEPOSIT_ID_ARGUMENT = "DEPOSIT_ID_ARGUMENT"
        private const val NAME_ARGUMENT = "NAME_ARGUMENT"
        private const val AMOUNT_ARGUMENT = "AMOUNT_ARGUMENT"
        private const val BONUS_ARGUMENT = "BONUS_ARGUMENT"

        /**
         * Packs the deposit data under the same key constants that the getters read, so the two
         * sides must stay in step.
         */
        fun newInstance(
            depositId: String,
            name: String,
            amount: String,
            bonus: Boolean
        ): DepositFragment {
            val bundle = Bundle()
            bundle.putString(DEPOSIT_ID_ARGUMENT, depositId)
            bundle.putString(NAME_ARGUMENT, name)
            bundle.putString(AMOUNT_ARGUMENT, amount)
            bundle.putBoolean(BONUS_ARGUMENT, bonus)

            val fragment = DepositFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
