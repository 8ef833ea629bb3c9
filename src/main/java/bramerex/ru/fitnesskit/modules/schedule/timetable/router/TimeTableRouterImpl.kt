/*
 * Carries out timetable navigation through the fragment navigator of the view it was built with.
 * It swaps in a fresh filter fragment, or a lesson description fragment created from the clicked
 * lesson's data, and holds no state besides that view.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.view.TimeTableFilterFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

class TimeTableRouterImpl(
    val fragment: BaseView
) : TimeTableRouter {

    override fun openFilter() {
        fragment.getFragmentNavigator().changeFragment(TimeTableFilterFragment())
    }

    override fun openLessonDescription(data: TimeTableLessonData) {
        fragment.getFragmentNavigator().changeFragment(LessonDescriptionFragment.newInstance(data))
    }
}
