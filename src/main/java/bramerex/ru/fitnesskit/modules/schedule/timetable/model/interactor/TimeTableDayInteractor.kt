package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import java.util.Date

/**
 * Reads the stored lessons of one day; they arrive through TimeTableDayInteractorOutput.
 */
interface TimeTableDayInteractor {
    fun requestLessons(date: Date)
}
