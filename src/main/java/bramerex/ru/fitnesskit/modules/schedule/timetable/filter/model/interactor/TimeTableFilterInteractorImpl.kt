/*
 * Reads branches, trainers and lessons from the timetable database and copies each row into its
 * plain data class. It hands the finished list to interactorOutput within the same call. Branch
 * and lesson queries are limited to the club currently selected in the database, but trainer
 * queries are not. An empty query result still produces a callback, with an empty list.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.interactor

import java.util.Date
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.util.MonthNameFormatter

class TimeTableFilterInteractorImpl(val timeTableDB: TimeTableDB) :
    BaseInteractor<TimeTableFilterInteractorOutput>(timeTableDB.db), TimeTableFilterInteractor {

    override fun requestBranches() {
        // The selected club is read at call time, so a change of club affects the next request.
        val clubId = timeTableDB.db.selectedClub.club.id
        val list = mutableListOf<TabData>()
        timeTableDB.loadTabs(clubId).forEach {
            list.add(TabData(it.id, it.name))
        }
        interactorOutput.branchesReceived(list)
    }

    override fun requestTrainers() {
        val list = mutableListOf<TrainerData>()
        timeTableDB.loadTrainers().forEach {
            list.add(TrainerData(it.crmId, it.fullName, it.name, it.lastName, it.position, it.imageUrl, it.descriptionText))
        }
        interactorOutput.trainersReceived(list)
    }

    override fun requestLessons(startDate: Date, endDate: Date) {
        val clubId = timeTableDB.db.selectedClub.club.id
        val list = mutableListOf<TimeTableLessonData>()
        timeTableDB.loadTimeTable(startDate, endDate, clubId).forEach {
            // Each lesson gets TrainerData.EMPTY as its trainer and has its date turned into text
            // by MonthNameFormatter, so no trainer details come from this query.
            list.add(TimeTableLessonData(it.name, it.startTime, it.endTime, it.place,
                it.descriptionText, MonthNameFormatter.format(it.date), TrainerData.EMPTY, it.color, it.pay, it.availability,
                it.serviceId, it.appointmentId, it.appointment, it.tabId))
        }
        interactorOutput.lessonsReceived(list)
    }

}
