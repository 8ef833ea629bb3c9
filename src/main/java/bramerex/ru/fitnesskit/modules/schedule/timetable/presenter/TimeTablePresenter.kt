/*
 * Lets the timetable screen load lessons by day index and open filters.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

interface TimeTablePresenter {

    fun requestLessons(day: Int = 0)

    fun filterClicked()
}
