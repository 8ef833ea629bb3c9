/*
 * Carries out each navigation request by building the target fragment and handing it to the
 * navigator that the wrapped view provides.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryFragment

/**
 * The wrapped view supplies fragmentNavigator, and every call builds a new fragment instance, so
 * no screen is reused between calls.
 */
class ScheduledLessonsRouterImpl(val fragment: BaseView) : ScheduledLessonsRouter {
    override fun openChat(roomId: Int, name: String) {
        // The chat is opened with no prefilled text; only the room and trainer name are passed.
        fragment.fragmentNavigator.changeFragment(ChatFragment.newInstance(roomId, "", name))
    }

    override fun openHistory() {
        // The history screen is built with no arguments, so it depends on nothing from this
        // screen.
        fragment.fragmentNavigator.changeFragment(TrainingHistoryFragment())
    }

    override fun openLessonDescription(lessonData: TimeTableLessonData) {
        // lessonData is handed to the description screen through newInstance without being read or
        // changed here.
        fragment.fragmentNavigator.changeFragment(LessonDescriptionFragment.newInstance(lessonData))
    }
}
