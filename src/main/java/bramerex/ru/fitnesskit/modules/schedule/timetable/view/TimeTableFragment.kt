/*
 * Hosts the timetable as a week picker above a horizontal pager with one page per day, spanning
 * from today to one month ahead. The picker and pager are kept in step both ways. Swiping a page
 * selects that day in the picker and asks the presenter for lessons at that position, and tapping
 * a day in the picker moves the pager there. Each page is a day fragment built for its date. When
 * the presenter reports lessons loaded, the pager's adapter is detached and reattached so its
 * pages are bound again at the same position.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.view

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.schedule.TimeTableAssembler
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTablePresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view.WeekView
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view.WeeksAdapter
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.weeks_picker_view.WeeksPickerView
import java.util.Calendar
import java.util.Date

class TimeTableFragment : BaseFragment<TimeTablePresenter>(), TimeTableView {

    /**
     * Kept so the same callback can be unregistered in onDestroyView; it is assigned in
     * initDaysViewPager, which must run first.
     */
    lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    /**
     * Captured once when the fragment is created, so the picker range and every page's date share
     * one base even if the screen stays open past midnight.
     */
    private val currentDate = Date()

    override fun initPresenter() {
        TimeTableAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestLessons()
    }

    override fun getLayoutResource(): Int {
        return R.layout.timetable_fragment
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)

        setToolbarTitle("", 0)

        // The picker is configured first because the pager reads its day count and selected day
        // when it is set up.
        initWeeksPickerView()
        initDaysViewPager()

        // The filter icon lives inside the picker view, so it is looked up through it.
        requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView)
            .findViewById<ImageView>(R.id.filter)
            .setOnClickListener {
                presenter.filterClicked()
            }
    }

    private fun initDaysViewPager() {
        requireView().findViewById<ViewPager2>(R.id.daysViewPager)
            .adapter = TimeTableDaysAdapter(this, requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).getDaysCount())
        // Jumps without animation to the picker's selected day, so the first page shown matches
        // the picker.
        requireView().findViewById<ViewPager2>(R.id.daysViewPager)
            .setCurrentItem(requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).getSelectedDay(), false)

        pageChangeCallback = object: ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView)
                    .selectDay(position)

                presenter.requestLessons(position)
            }
        }
        requireView().findViewById<ViewPager2>(R.id.daysViewPager)?.registerOnPageChangeCallback(pageChangeCallback)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireView().findViewById<ViewPager2>(R.id.daysViewPager)?.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    private fun initWeeksPickerView() {
        val calendar = Calendar.getInstance()
        calendar.time = currentDate
        // Example: opened on the 10th of a month, the range runs to the 10th of the next month;
        // Calendar clamps a day such as the 31st to the last day of a shorter month.
        calendar.add(Calendar.MONTH, 1)
        requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).configure(currentDate, calendar.time)
        requireView().findViewById<WeeksPickerView>(R.id.weeksPickerView).setDayClickedListener(object: WeekView.DayClickListener {
            override fun onClick(day: Int) {
                // With no animation, the pager moves straight to the tapped day; when the item
                // changes, the page callback fires for it and requests its lessons.
                requireView().findViewById<ViewPager2>(R.id.daysViewPager).setCurrentItem(day, false)
                requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter?.notifyDataSetChanged()
            }
        })
    }

    override fun lessonsLoaded(startPosition: Int) {
        reloadTimeTable()
    }

    private fun reloadTimeTable() {
        // Read before the adapter is removed, so the same day can be restored afterwards.
        val currentItem = requireView().findViewById<ViewPager2>(R.id.daysViewPager).currentItem
        requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter?.notifyDataSetChanged()
        val adapter = requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter
        // Setting null and then the same adapter makes the pager drop its pages and bind them
        // again.
        requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter = null
        requireView().findViewById<ViewPager2>(R.id.daysViewPager).adapter = adapter
        requireView().findViewById<ViewPager2>(R.id.daysViewPager).setCurrentItem(currentItem, false)
    }

    inner class TimeTableDaysAdapter(
        fragment: Fragment,
        private val daysCount: Int
    ) : FragmentStateAdapter(fragment) {

        /**
         * The page count equals the picker's day count and is fixed when the adapter is built.
         */
        override fun getItemCount(): Int = daysCount

        override fun createFragment(position: Int): Fragment {
            // The page's date comes from its position counted against currentDate, the same base
            // the picker was configured with.
            return TimeTableDayFragment.newInstance(
                WeeksAdapter.getDate(position, currentDate)
            )
        }
    }
}
