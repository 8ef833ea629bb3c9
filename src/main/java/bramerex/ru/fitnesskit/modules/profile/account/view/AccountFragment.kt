/*
 * Shows the user's account screen as one RecyclerView list of mixed rows: profile, headers,
 * deposits, memberships, services, dividers, title-value pairs, an exit button and a common-debt
 * row. The adapter maps each item class to its layout and turns taps into presenter calls. The
 * presenter is set up through AccountAssembler, and requestData asks it for the profile. The
 * presenter answers by calling showAccountData, which replaces the rows.
 */
package bramerex.ru.fitnesskit.modules.profile.account.view

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentCommonDebtItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentDefaultButtonItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentDepositBinding
import bramerex.ru.fitnesskit.databinding.ComponentMembershipBinding
import bramerex.ru.fitnesskit.databinding.ComponentProfileBinding
import bramerex.ru.fitnesskit.modules.profile.account.AccountAssembler
import bramerex.ru.fitnesskit.modules.profile.account.AccountSettings
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenter
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.CommonDebtItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.MembershipItem
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.ServiceItem
import bramerex.ru.fitnesskit.ui.components.items.DefaultButtonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.ProfileItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class AccountFragment : BaseFragment<AccountPresenter>(), AccountView {

    /**
     * The adapter is built over this same list instance, so new data must go into it in place
     * rather than into a new list.
     */
    var list = mutableListOf<Any>()
    private val adapter = LastAdapter(list, BR.item)
        .map<ProfileItem, ComponentProfileBinding>(R.layout.component_profile) {
            onClick { presenter.changeProfileClicked() }
        }.map<HeaderItem>(R.layout.component_header_item)
        .map<DepositItem, ComponentDepositBinding>(R.layout.component_deposit) {
            onClick {
                // The row at this position is a DepositItem because this click handler is attached
                // only to the deposit layout.
                val item = list[it.adapterPosition] as DepositItem
                presenter.depositClicked(item)
            }
        }.map<MembershipItem, ComponentMembershipBinding>(R.layout.component_membership) {
            onClick {
                val item = list[it.adapterPosition] as MembershipItem
                presenter.membershipClicked(item.id)
            }
            // Runs on every bind, so each membership row's arrow follows
            // AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE.
            onBind {
                it.binding.arrow.visibility =
                    if (AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE) View.VISIBLE else View.GONE
            }
        }.map<ServiceItem>(R.layout.component_service)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<TitleValueItem>(R.layout.component_title_value_item)
        .map<DefaultButtonItem, ComponentDefaultButtonItemBinding>(R.layout.component_default_button_item) {
            onBind {
                // The listener is set on the inner button, not the whole row, so only a tap on the
                // button triggers exit.
                it.binding.button.setOnClickListener { presenter.exitClicked(fragmentManager as FragmentManager) }
            }
        }.map<CommonDebtItem, ComponentCommonDebtItemBinding>(R.layout.component_common_debt_item) {
            onClick { presenter.commonDebtClicked() }
        }


    override fun initPresenter() {
        // Hands presenter setup to AccountAssembler, passing this fragment as the view.
        AccountAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestProfile()
    }

    override fun getLayoutResource(): Int = R.layout.account_fragment

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle("Личный кабинет")
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            // The qualifier is needed because inside apply a bare adapter would resolve to
            // RecyclerView.adapter.
            this@AccountFragment.adapter.into(this)
        }
    }

    override fun showAccountData(data: List<Any>) {
        // Clears the old rows before adding the new ones, so calling this twice never doubles the
        // rows; notifyDataSetChanged then redraws every row.
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }
}
