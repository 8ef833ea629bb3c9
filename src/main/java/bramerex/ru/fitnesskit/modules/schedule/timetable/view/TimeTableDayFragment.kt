/*
 * Shows one day's lessons in a list. The date travels in the fragment arguments as a formatted
 * string, is parsed back when data is requested, and is passed to the presenter. The presenter
 * answers through showLessons, which refills a list shared with the adapter and shows a label
 * while it is empty. On bind, lesson rows get their color strip and teacher text set, and their
 * clicks go back to the presenter; divider items only use their own layout.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.github.nitrico.lastadapter.LastAdapter
import bramerex.ru.fitnesskit.BR
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.databinding.ComponentTimetableBinding
import bramerex.ru.fitnesskit.modules.schedule.TimeTableAssembler
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.Filter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTableDayPresenter
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.util.DateFormatterJson
import java.util.Date

class TimeTableDayFragment : BaseFragment<TimeTableDayPresenter>(), TimeTableDayView {

    companion object {
        private const val DATE_ARGUMENT = "DATE_ARGUMENT"

        /**
         * Stores the date as text with the same formatter that getDate later parses with, so the
         * two must stay in step.
         */
        fun newInstance(date: Date): TimeTableDayFragment {
            val fragment = TimeTableDayFragment()

            val bundle = Bundle()
            bundle.putString(DATE_ARGUMENT, DateFormatterJson.format(date))
            fragment.arguments = bundle

            return fragment
        }
    }

    /**
     * The adapter below wraps this same list object, so its contents are changed in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    var list: MutableList<Any> = mutableListOf()

    /**
     * Two item kinds are mapped: dividers bind only their layout, while lesson data binds through
     * the item variable and gets the extra bind and click handling.
     */
    private val adapter = LastAdapter(list, BR.item)
        .map<FullDividerItem>(R.layout.component_full_divider)
        .map<TimeTableLessonData, ComponentTimetableBinding>(R.layout.component_timetable) {
            onBind {
                // The cast holds because this block is registered only for the lesson data layout.
                val item = list[it.adapterPosition] as TimeTableLessonData

                val color = item.color
                // An empty color string gives the layout's gray, since parseColor would throw on
                // it, so a reused row loses an earlier lesson's color.
                if (color.isNotEmpty()) {
                    it.binding.colorLessonImageView
                        .setBackgroundColor(Color.parseColor(color))
                } else {
                    it.binding.colorLessonImageView.setBackgroundColor(Color.parseColor("#E0E0E0"))
                }

                // When the trainer's name is missing or blank, the teacher text falls back to the
                // full name, or is emptied if that is absent too.
                if (item.trainer?.name.isNullOrBlank()) {
                    it.binding.teacherTextView.text = item.trainer?.fullName ?: ""
                }
            }
            onClick {
                presenter.lessonClicked(list[it.adapterPosition] as TimeTableLessonData)
            }
        }

    override fun getLayoutResource(): Int {
        return R.layout.timetable_date_fragment
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)

        adapter.into(requireView().findViewById(R.id.lessonsRecyclerView))
    }

    override fun initPresenter() {
        TimeTableAssembler().assembleDay(this)
    }

    override fun requestData() {
        presenter.requestLessons(getDate())
    }

    private fun getDate(): Date {
        // If the argument is missing or the formatter returns null, the current date is used
        // instead.
        return DateFormatterJson.parse(arguments?.getString(DATE_ARGUMENT) ?: "") ?: Date()
    }

    override fun getFilter(): Filter {
        return Filter.instance
    }

    override fun showLessons(lessons: List<Any>) {
        // Notifying after the in-place refill makes the adapter redraw from the new contents; an
        // empty result shows the label instead of rows.
        list.clear()
        list.addAll(lessons)
        adapter.notifyDataSetChanged()

        if (list.isEmpty()) {
            addErrorLabel("Загрузка ...")
        } else {
            removeErrorLabel()
        }
    }
}
