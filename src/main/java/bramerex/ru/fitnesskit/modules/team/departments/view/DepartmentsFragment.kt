/*
 * Shows the departments in a RecyclerView and passes row taps to the presenter. initPresenter
 * wires the presenter through DepartmentsAssembler. requestData asks the presenter for
 * departments, and the presenter answers through showDepartments. showDepartments refills the list
 * that the adapter reads. Rows are full-width dividers or title/value items, and only title/value
 * rows respond to taps, sending their title as the department.
 */
package bramerex.ru.fitnesskit.modules.team.departments.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleValueItemBinding
import bramerex.ru.fitnesskit.modules.team.departments.DepartmentsAssembler
import bramerex.ru.fitnesskit.modules.team.departments.presenter.DepartmentsPresenter
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.TitleValueItem

class DepartmentsFragment : BaseFragment<DepartmentsPresenter>(),
    DepartmentsView {
    /**
     * The adapter holds this exact instance, so change its contents in place rather than assigning
     * a new list.
     */
    var list: MutableList<Any> = mutableListOf()

    private var adapter: LastAdapter = LastAdapter(
        list,
        BR.item
    )
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<TitleValueItem, ComponentTitleValueItemBinding>(R.layout.component_title_value_item) {
            onClick {
                // The cast holds because this click handler is attached only to the TitleValueItem
                // layout.
                val item =
                    list[it.adapterPosition] as TitleValueItem
                presenter.departmentClicked(item.title)
            }
        }


    override fun showDepartments(data: List<Any>) {
        list.clear()
        list.addAll(data)

        adapter.notifyDataSetChanged()
        // An empty result shows the placeholder label instead of a blank list.
        if (list.isEmpty()) {
            addErrorLabel("Пусто")
        } else {
            removeErrorLabel()
        }
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        // getView() is non-null here because initViewsKotlin runs once the view is inflated.
        adapter.into(getView()!!.findViewById<RecyclerView>(R.id.recyclerView))
        setToolbarTitle("Наша команда")
    }

    override fun getLayoutResource(): Int {
        return R.layout.departments_fragment
    }

    override fun initPresenter() {
        DepartmentsAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestDepartments()
    }

}
