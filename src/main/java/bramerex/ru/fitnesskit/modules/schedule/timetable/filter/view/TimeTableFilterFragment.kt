/*
 * Shows the timetable filter screen and writes the user's choices straight into the shared Filter
 * singleton. The day-part and fee radio groups each map the checked button's position to the enum
 * constant at that index. Taps on the name row are passed to the presenter. Branch rows come from
 * the presenter through showBranches into a list that backs a LastAdapter. Tapping a row or its
 * checkbox flips the item and reports it to presenter.branchSelected. The adapter is built in
 * init, before any view exists, and is attached to the RecyclerView only in initViewsKotlin.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.view

import android.view.View
import android.widget.RadioButton

import com.github.nitrico.lastadapter.LastAdapter
import com.github.nitrico.lastadapter.Type

import kotlinx.android.synthetic.main.timetable_filter_fragment.*

import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTitleCheckboxItemBinding
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.TimeTableFilterAssembler
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.DayPart
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.FeeFree
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.presenter.TimeTableFilterPresenter
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.StartMarginDividerItem
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem

class TimeTableFilterFragment : BaseFragment<TimeTableFilterPresenter>(),
    TimeTableFilterView {

    private val list: MutableList<Any> = mutableListOf()
    private lateinit var tabAdapter: LastAdapter

    override fun initPresenter() {
        TimeTableFilterAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestData()
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle("Фильтры")
        presenter.viewCreated()

        // This runs before the change listeners are attached, so restoring the saved selections
        // does not trigger them.
        initialize()

        dayPart.setOnCheckedChangeListener { _, checkedId ->
            val index: Int = dayPart.indexOfChild(dayPart.findViewById(checkedId))
            // The radio buttons must be in DayPart declaration order, because the child index is
            // used as the ordinal: the third button gives DayPart.values()[2].
            getFilter().dayPart = DayPart.values()[index]
        }

        feeFree.setOnCheckedChangeListener { _, checkedId ->
            val index: Int = feeFree.indexOfChild(feeFree.findViewById(checkedId))
            getFilter().feeFree = FeeFree.values()[index]
        }

        lessonName.setOnClickListener {
            presenter.nameClicked()
        }

        tabAdapter
            .into(tabsRecyclerView)
    }

    override fun getFilter(): Filter = Filter.instance

    /**
     * This is the reverse of the listeners' mapping: each enum's ordinal picks the radio child to
     * check.
     */
    private fun initialize() {

        (dayPart.getChildAt(getFilter().dayPart.ordinal) as RadioButton).isChecked = true

        (feeFree.getChildAt(getFilter().feeFree.ordinal) as RadioButton).isChecked = true

        nameValue.text = getFilter().name
    }

    init {

        // The adapter keeps this exact list instance, so showBranches must change the list in
        // place for the adapter to see new rows.
        tabAdapter = LastAdapter(list, BR.item)
            .map<FullDividerItem>(R.layout.component_full_divider)
            .map<StartMarginDividerItem>(R.layout.component_start_margin_divider_item)
            .map<TitleCheckboxItem>(
                Type<ComponentTitleCheckboxItemBinding>(R.layout.component_title_checkbox_item)
                    .onBind {
                        // A tap on the checkbox itself is handled here, and a tap on the rest of
                        // the row is handled by onClick below; both flip the item and report it.
                        it.binding.checkBox.setOnClickListener { _ ->
                            val item = it.binding.item ?: return@setOnClickListener
                            item.isChecked = !item.isChecked
                            presenter.branchSelected(item)
                        }
                    }
                    .onClick {
                        val item = it.binding.item ?: return@onClick
                        item.isChecked = !item.isChecked
                        presenter.branchSelected(item)
                    }
            )
    }

    override fun getLayoutResource(): Int = R.layout.timetable_filter_fragment

    /**
     * Only branch rows are returned; the divider items are skipped.
     */
    override fun getBranchItems(): List<TitleCheckboxItem> =
        list.filterIsInstance(TitleCheckboxItem::class.java)

    override fun updateBranches() {
        // The notify is posted to the RecyclerView's message queue instead of running at once.
        tabsRecyclerView.post {
            tabAdapter.notifyDataSetChanged()
        }
    }

    override fun showBranches(data: List<Any>) {
        // The list is cleared and refilled rather than replaced, so the adapter keeps the list it
        // was built with.
        list.clear()
        list.addAll(data)
        tabAdapter.notifyDataSetChanged()
    }
}
