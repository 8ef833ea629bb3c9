/*
 * Opens a lesson's description by asking the hosting view's fragment navigator to swap in a new
 * description fragment built from that lesson's data.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

class ScheduleRouterImpl(val fragment: BaseView) : ScheduleRouter {

    override fun openLessonDescription(lesson: TimeTableLessonData) {
        fragment.getFragmentNavigator().changeFragment(LessonDescriptionFragment.newInstance(lesson))
    }

}
