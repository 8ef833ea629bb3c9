/*
 * Contract for requesting lessons across a date range, from start to end.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import java.util.Date

interface TimeTableInteractor {
    fun requestLessons(startDate: Date, endDate: Date)
}
