/*
 * Shows the debts screen: a recycler of debt and divider rows plus a button that pays everything.
 * The fragment builds its presenter through the assembler. The presenter pushes rows and the total
 * into updateView, which refills the list the adapter is bound to. Taps on a row or on the button
 * are passed back to the presenter, which decides where to navigate.
 */
package bramerex.ru.fitnesskit.modules.profile.debts.view

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.LastAdapter

import android.view.View

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentDebtsItemBinding
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.modules.profile.debts.DebtsAssembler
import bramerex.ru.fitnesskit.modules.profile.debts.DebtsSettings
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtsPresenter
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.item.DebtItem
import bramerex.ru.fitnesskit.ui.DefaultButton
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class DebtsFragment: BaseFragment<DebtsPresenter>(), DebtsView {

    override fun initPresenter() {
        DebtsAssembler().assemble(view = this)
    }

    /**
     * The adapter is built on this same list object, so updateView must change it in place rather
     * than replace it.
     */
    val list = mutableListOf<Any>()
    val adapter = LastAdapter(list, BR.item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<DebtItem, ComponentDebtsItemBinding>(R.layout.component_debts_item) {
            onClick {
                // adapterPosition indexes into list. The cast holds because this click handler is
                // registered only for the DebtItem layout.
                presenter.debtClicked(debtItem = list[it.adapterPosition] as DebtItem)
            }
            onCreate {
                // The colors are applied once, when each row view is created, not on every bind.
                it.binding.cardViewActive.setCardBackgroundColor(resources.getColor(DebtsSettings.DEBT_BACKGROUND_COLOR))
                it.binding.active.setTextColor(resources.getColor(DebtsSettings.DEBT_TEXT_COLOR))
            }
        }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle("К оплате")
        val recycler = requireView().findViewById<RecyclerView>(R.id.debtsRecyclerView)
        adapter.into(recycler)
        requireView().findViewById<DefaultButton>(R.id.payButton).setOnClickListener {
            presenter.payAllDebtsClicked()
        }
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun updateView(data: List<Any>, commonDebt: String) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
        // The pay button is enabled and labelled here, after data arrives. For example, a total of
        // "150.0" appears with the currency symbol after it.
        requireView().findViewById<DefaultButton>(R.id.payButton).isEnabled = true
        requireView().findViewById<DefaultButton>(R.id.payButton).text =
                "Оплатить всё $commonDebt ${PaymentSettings.CURRENCY_SYMBOL}"
        // Only DebtItem rows count, so the "no debts" label appears when the data holds no debts
        // at all.
        if (list.filterIsInstance<DebtItem>().isEmpty()) {
            addErrorLabel("Нет долгов")
        }
        else {
            removeErrorLabel()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.debts_fragment
    }
}
