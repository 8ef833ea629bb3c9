package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import java.util.Date

/**
 * Told when the lessons of a date range were stored, or could not be loaded.
 */
interface TimeTableInteractorOutput {
    fun lessonsReceived(startDate: Date, endDate: Date)
    /**
     * Both calls carry the requested range, so the receiver can tell which request finished.
     */
    fun error(startDate: Date, endDate: Date)
}
