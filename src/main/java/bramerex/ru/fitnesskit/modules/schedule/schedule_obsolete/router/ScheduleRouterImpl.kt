package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData

class ScheduleRouterImpl(val fragment: BaseView) : ScheduleRouter {

    override fun openLessonDescription(lesson: TimeTableLessonData) {
        val fragment = LessonDescriptionFragment.newInstance(lesson)
        // The local val shadows the property, so this.fragment is needed to reach the hosting
        // view's navigator rather than the new screen.
        this.fragment.getFragmentNavigator().changeFragment(fragment)
    }

}
