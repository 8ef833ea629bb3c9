/*
 * Shows one membership's details as a list of mixed rows that a presenter fills. The fragment is
 * built with the membership id in its arguments. requestData reads that id and asks the presenter
 * to load the details. The presenter answers through showData, which replaces the shared list the
 * adapter draws from. Each item class maps to its own layout; freeze-button rows share the
 * title-value layout but send taps to presenter.freezeClicked.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.view

import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.modules.profile.membership_details.MembershipDetailsAssembler
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailsPresenter
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeButtonItem
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.FreezeRemainItem
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.item.MembershipInfoItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class MembershipDetailsFragment : BaseFragment<MembershipDetailsPresenter>(), MembershipDetailsView {


    /**
     * The adapter holds this same list instance, so it must be changed in place and never
     * reassigned.
     */
    private val list = mutableListOf<Any>()
    private var adapter = LastAdapter(list, BR.item)
        .map<HeaderItem>(R.layout.component_header_item)
        .map<MembershipInfoItem>(R.layout.component_membership_info_item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<FreezeRemainItem>(R.layout.component_freeze_remain)
        .map<TitleValueItem>(R.layout.component_title_value_item)
        .map<FreezeButtonItem>(Type<ComponentTitleValueItemBinding>(R.layout.component_title_value_item)
            .apply {
                // The presenter is read at tap time, so initPresenter must have run before any row
                // is clicked.
                onClick {
                    presenter.freezeClicked()
                }
            })



    override fun initPresenter() {
        MembershipDetailsAssembler().assemble(this)
    }
    override fun requestData() {
        // Nothing is requested when the arguments or the id are missing; a non-String value fails
        // the cast.
        arguments?.get(ID_ARG)?.let { presenter.requestMembershipDetails(id = it as String) }
    }
    override fun getLayoutResource(): Int = R.layout.membership_details_fragment

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        adapter.into(requireView().findViewById(R.id.recyclerView))
        setToolbarTitle("Членство")
    }
    override fun showData(data: List<Any>) {
        // Clears the list and refills it, then redraws every row, because the adapter reads this
        // exact list.
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    companion object {

        private val ID_ARG = "ID_ARG"

        fun newInstance(id: String): MembershipDetailsFragment {
            val args = Bundle()
            args.putString(ID_ARG, id)
            val membershipDetailsFragment = MembershipDetailsFragment()
            membershipDetailsFragment.arguments = args
            return membershipDetailsFragment
        }
    }
}
