/*
 * Receives the lists produced by the filter interactor. Each method matches one request (branches,
 * trainers or lessons) and gets the whole list at once.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData

interface TimeTableFilterInteractorOutput {

    fun branchesReceived(data: List<TabData>)
    fun trainersReceived(trainers: List<TrainerData>)
    fun lessonsReceived(lessons: List<TimeTableLessonData>)

}
