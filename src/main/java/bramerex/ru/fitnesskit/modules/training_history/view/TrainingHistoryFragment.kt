/*
 * Shows the training history screen as a list rendered by a LastAdapter that maps header, training
 * and divider items to their layouts. initPresenter runs the module assembler on this fragment,
 * and initViewsKotlin sets the toolbar title and attaches the adapter to trainingHistoryLayout.
 * requestData forwards to the presenter, which later calls showTrainingHistory with mapped rows.
 */
package bramerex.ru.fitnesskit.modules.training_history.view

import android.view.View

import com.github.nitrico.lastadapter.BR
import com.github.nitrico.lastadapter.LastAdapter

import kotlinx.android.synthetic.main.training_history_fragment.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTrainingItemBinding
import bramerex.ru.fitnesskit.modules.training_history.TrainingHistoryAssembler
import bramerex.ru.fitnesskit.modules.training_history.presenter.TrainingHistoryPresenter
import bramerex.ru.fitnesskit.modules.training_history.presenter.item.TrainingItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem

class TrainingHistoryFragment : BaseFragment<TrainingHistoryPresenter>(), TrainingHistoryView {
    /**
     * The adapter is built on this list, so showTrainingHistory changes its contents in place
     * rather than replacing it.
     */
    private val list: MutableList<Any> = mutableListOf()
    /**
     * Maps each row class the mapper produces to a layout and passes the item to it through the
     * BR.item binding variable.
     */
    private val adapter = LastAdapter(list, BR.item)
        .map<HeaderItem>(R.layout.component_header_item_half_height)
        .map<TrainingItem, ComponentTrainingItemBinding>(R.layout.component_training_item) {
        }
        .map<FullDividerItem>(R.layout.component_full_divider)

    override fun initPresenter() {
        TrainingHistoryAssembler().assemble(this)
    }
    
    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        
        setToolbarTitle("История тренировок")
        
        adapter.into(trainingHistoryLayout)
    }
    
    override fun getLayoutResource(): Int = R.layout.training_history_fragment
    
    override fun requestData() {
        presenter.requestData()
    }
    
    /**
     * Replaces all rows, shows the "Пусто" label when there are none or removes it otherwise, then
     * redraws the whole list.
     */
    override fun showTrainingHistory(data: List<Any>) {
        list.clear()
        list.addAll(data)
        if (data.isEmpty()) {
            addErrorLabel("Пусто")
        } else {
            removeErrorLabel()
        }
        adapter.notifyDataSetChanged()
    }
}
