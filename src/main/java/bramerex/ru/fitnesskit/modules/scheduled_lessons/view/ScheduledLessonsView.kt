/*
 * Shows the untyped items of the scheduled lessons list.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.view

import bramerex.ru.fitnesskit.base.BaseView

interface ScheduledLessonsView : BaseView {

    fun showLessons(data: List<Any>)
}
