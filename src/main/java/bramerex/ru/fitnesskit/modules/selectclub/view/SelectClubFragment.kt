/*
 * Shows a list of clubs and passes a tapped club's id to the presenter. SelectClubAssembler wires
 * the presenter in initPresenter, and requestData asks it for clubs. showClubs refills the shared
 * list in place and refreshes the adapter. Rows can be ClubItem or FullDividerItem, and each type
 * is bound to its own layout.
 */
package bramerex.ru.fitnesskit.modules.selectclub.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.github.nitrico.lastadapter.LastAdapter

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.SelectClubItemBinding
import bramerex.ru.fitnesskit.modules.selectclub.SelectClubAssembler
import bramerex.ru.fitnesskit.modules.selectclub.presenter.ClubItem
import bramerex.ru.fitnesskit.modules.selectclub.presenter.SelectClubPresenter
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class SelectClubFragment: BaseFragment<SelectClubPresenter>(), SelectClubView {

    /**
     * The adapter was built over this exact list instance, so changes must be made in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    var list: MutableList<Any> = mutableListOf()

    private var adapter = LastAdapter(list, BR.item)
        .map<ClubItem, SelectClubItemBinding>(R.layout.select_club_item) {
            onClick {
                // The row is found by its adapter position, and only ClubItem rows pass a club id
                // on.
                val item = list[it.adapterPosition]
                if (item is ClubItem) {
                    presenter.clubSelected(item.id)
                }
            }
        }
        .map<FullDividerItem>(R.layout.component_full_divider)

    override fun initPresenter() {
        SelectClubAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View) {
        adapter.into(this.view!!.findViewById<RecyclerView>(R.id.recyclerView))
    }

    override fun requestData() {
        presenter.requestClubs()
    }

    override fun getLayoutResource() = R.layout.select_club_fragment

    override fun showClubs(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
    }

    override fun finish() {
        activity?.finish()
    }
}
