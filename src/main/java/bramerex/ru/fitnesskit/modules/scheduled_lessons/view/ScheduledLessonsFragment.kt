/*
 * Shows the scheduled lessons as one RecyclerView list that mixes dividers, headers, personal
 * lesson rows and group lesson rows, and sends row and toolbar clicks to the presenter. The
 * assembler wires the presenter in initPresenter. initViewsKotlin attaches the adapter and
 * requestData asks the presenter for lessons. Results come back through showLessons, which refills
 * the list that the adapter shares.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.view

import android.graphics.Color
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentPersonalLessonItemBinding
import bramerex.ru.fitnesskit.databinding.ComponentScheduledGroupLessonBinding
import bramerex.ru.fitnesskit.modules.scheduled_lessons.ScheduledLessonsAssembler
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonsPresenter
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem

class ScheduledLessonsFragment : BaseFragment<ScheduledLessonsPresenter>(), ScheduledLessonsView {

    /**
     * The adapter keeps this same list object, so its contents must be changed in place. Assigning
     * a new list would leave the adapter showing the old one.
     */
    private var list: MutableList<Any> = mutableListOf()

    /**
     * The row layout is chosen by the item's class, and each layout gets its item through the
     * BR.item binding variable.
     */
    private val adapter = LastAdapter(list, BR.item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<HeaderItem>(R.layout.component_header_item)
        .map<PersonalLessonItem, ComponentPersonalLessonItemBinding>(R.layout.component_personal_lesson_item){
            onBind {
                // The listeners are set again on every bind, so a recycled row's buttons act on
                // the item bound now and not on one from an earlier bind.
                val item = list[it.adapterPosition] as PersonalLessonItem
                it.binding.phone.setOnClickListener {
                    presenter.phoneClicked(item.phone)
                }
                it.binding.chat.setOnClickListener {
                    presenter.chatClicked(item.userCrmId)
                }
                it.binding.cancel.setOnClickListener {
                    presenter.cancelClicked(item.appointmentId, item.isApproved)
                }
            }
        }
        .map<GroupLessonItem, ComponentScheduledGroupLessonBinding>(R.layout.component_scheduled_group_lesson){
            onBind {
                val item = list[it.adapterPosition] as GroupLessonItem
                // An empty color gives the layout's gray, so a reused row loses an earlier lesson's
                // color; a non-empty value must be a format Color.parseColor accepts, or it throws.
                if (item.color.isNotEmpty()) it.binding.colorLessonImageView.setBackgroundColor(Color.parseColor(item.color))
                else it.binding.colorLessonImageView.setBackgroundColor(Color.parseColor("#E0E0E0"))
            }
            // The item is looked up by the row's position when the click happens, so it is the
            // item currently shown in that row.
            onClick {
                presenter.groupLessonClicked(list[it.adapterPosition] as GroupLessonItem)
            }
        }


    override fun initPresenter() {
        ScheduledLessonsAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        // requireView only works once the fragment's view exists, so this must run after the
        // layout is inflated.
        adapter.into(requireView().findViewById(R.id.recyclerView))
        setToolbarTitle("Запланированные услуги")
        setToolbarRightButtonImage(R.drawable.history)
        setToolbarRightButtonAction(View.OnClickListener {
            presenter.historyClicked()
        })

    }

    override fun requestData() {
        presenter.requestLessons()
    }

    override fun getLayoutResource(): Int {
        return R.layout.scheduled_lessons_fragment
    }

    /**
     * The list is replaced as a whole and every row is redrawn. For example, data of [HeaderItem,
     * GroupLessonItem] gives two rows and removes the label, while empty data shows the "no
     * scheduled trainings" label instead.
     */
    override fun showLessons(data: List<Any>) {
        list.clear()
        list.addAll(data)
        adapter.notifyDataSetChanged()
        if (list.isEmpty()) {
            addErrorLabel("Нет запланированных тренировок")
        } else {
            removeErrorLabel()
        }
    }
}
