/*
 * Answers a request for one day's lessons synchronously from the local database. It loads the
 * stored lessons for that date and all stored trainers, then joins each lesson to its trainer by
 * coach id. The resulting list goes straight to interactorOutput. Nothing is fetched from the
 * network here, so the day view shows whatever TimeTableInteractorImpl last persisted.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import java.util.Date

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter

internal class TimeTableDayInteractorImpl(private val timeTableDB: TimeTableDB) :
        BaseInteractor<TimeTableDayInteractorOutput>(timeTableDB.db),
    TimeTableDayInteractor {

    override fun requestLessons(date: Date) {
        interactorOutput.lessonsReceived(loadLessons(date))
    }

    private fun loadLessons(date: Date): List<TimeTableLessonData> {
        val list = timeTableDB.loadTimeTable(date, date)
        val trainers = timeTableDB.loadTrainers().map {
            TrainerData(it.crmId, it.fullName, it.name, it.lastName, it.position, it.imageUrl, it.descriptionText)
        }

        // Trainers are found by a linear scan for each lesson. A lesson whose coachId matches no
        // trainer gets a null coach, and when several trainers match, the first one wins.
        return list.map { data ->
            val coach = trainers.firstOrNull { coach -> coach.crmId == data.coachId }

            TimeTableLessonData(
                data.name,
                data.startTime,
                data.endTime,
                data.place,
                data.descriptionText,
                MonthNameAndDateFormatter.format(data.date),
                coach,
                data.color,
                data.pay,
                data.availability,
                data.serviceId,
                data.appointmentId,
                data.appointment,
                data.tabId
            )
        }
    }
}
