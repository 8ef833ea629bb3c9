/*
 * Loads the timetable one week at a time, with day indexes counted from the start of the current
 * week. Each requested week is recorded by its start date until the interactor answers through
 * lessonsReceived or error, and both of these clear the record. Only success tells the view,
 * passing the week's first day index, or 0 if none was recorded.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.router.TimeTableRouter
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableView
import bramerex.ru.fitnesskit.util.getStartOfWeek

class TimeTablePresenterImpl(
    view: TimeTableView,
    interactor: TimeTableInteractor,
    private val router: TimeTableRouter
) : BasePresenter<TimeTableView, TimeTableInteractor>(view, interactor), TimeTablePresenter,
    TimeTableInteractorOutput {
    companion object {
        const val MORNING_END_HOUR = "12"
        const val EVENING_START_HOUR = "18"

        const val DAYS_IN_WEEK = 7
    }

    private val start = getStartOfWeek(Date())
    private val currentlyLoadingDays = LinkedHashMap<Date, List<Int>>()

    override fun requestLessons(day: Int) {
        val calendar = Calendar.getInstance().apply {
            time = start
            add(Calendar.DAY_OF_YEAR, day)
        }
        // The week start serves as the key; the calendar is reset to it and moved one week ahead
        // to give the end date.
        val weekToLoadStart = getStartOfWeek(calendar.time).apply {
            calendar.time = this
        }
        val weekToLoadEnd = calendar.apply {
            add(Calendar.WEEK_OF_YEAR, 1)
        }.time

        // A week already in flight returns here, so repeated requests within it send nothing new.
        if (currentlyLoadingDays[weekToLoadStart] != null) {
            return
        }

        // Day indexes of the whole week that contains the requested day
        val daysToLoad = (day - (day % DAYS_IN_WEEK)) until
            (day - (day % DAYS_IN_WEEK) + DAYS_IN_WEEK)
        // For day 10, 10 % 7 is 3, so days 7 through 13 are stored and lessonsLoaded later
        // receives 7.
        currentlyLoadingDays[weekToLoadStart] = daysToLoad.toList()
        interactor.requestLessons(weekToLoadStart, weekToLoadEnd)
    }

    override fun filterClicked() {
        router.openFilter()
    }

    override fun lessonsReceived(startDate: Date, endDate: Date) {
        view?.lessonsLoaded(currentlyLoadingDays[startDate]?.firstOrNull() ?: 0)
        currentlyLoadingDays.remove(startDate)
    }

    override fun error(startDate: Date, endDate: Date) {
        currentlyLoadingDays.remove(startDate)
    }
}
