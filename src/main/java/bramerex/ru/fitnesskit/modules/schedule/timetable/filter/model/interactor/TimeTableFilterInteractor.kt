/*
 * Requests for branches, trainers and lessons. The methods return nothing, and their results are
 * delivered separately.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.interactor

import java.util.Date

interface TimeTableFilterInteractor {

    fun requestBranches()
    fun requestTrainers()
    fun requestLessons(startDate: Date, endDate: Date)

}
