/*
 * Fetches a club's timetable for a date range from the network and stores it in the local
 * database, gated by ScheduleLoadingCondition.check. On success the response is persisted first,
 * then the output is told the range is ready, and only then is the loading date recorded. On
 * failure the recorded date is cleared so that a later request can pass the check. The output
 * receives only range notifications, not lessons, so readers reload from the database.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Calendar
import java.util.Date

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TimeTableDTO
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.util.DateFormatterJson

internal class TimeTableInteractorImpl(private val timeTableDB: TimeTableDB,
                                       private val mapper: TimeTableDTOToModelMapper,
                                       private val condition: ScheduleLoadingCondition)
    : BaseInteractor<TimeTableInteractorOutput>(timeTableDB.db), TimeTableInteractor {

    override fun requestLessons(startDate: Date, endDate: Date) {
        if (condition.check(startDate, endDate)) {
            val selectedClubId = db.selectedClub.club.id
            ServiceFactory.getTimeTableApiService()
                .getTimeTable(selectedClubId, DateFormatterJson.format(startDate), DateFormatterJson.format(endDate))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {
                    ErrorHandler().handle(it)
                    condition.cleanLastScheduleLoadingDate(startDate, endDate)
                    interactorOutput.error(startDate, endDate)
                }, onNext = {
                    persistLessons(it, startDate, endDate, selectedClubId)
                    interactorOutput.lessonsReceived(startDate, endDate)
                    condition.persistLastScheduleLoadingDate(startDate, endDate)
                })
        } else {
            // When the check fails, no request is made. The previous loading date is logged, and
            // output.error is still called so the caller learns the range produced nothing.
            ErrorHandler().handle("Last schedule loading date was " +
                    condition.loadLastScheduleLoadingDate(startDate, endDate))
            ErrorHandler().handle("Wait some time to make a timetable request")
            interactorOutput.error(startDate, endDate)
        }
    }

    /**
     * Persisting runs in onNext, which is observed on the main thread, so these database writes
     * happen there. The lessons belong to the club they were requested for, even if another club
     * was selected meanwhile.
     */
    private fun persistLessons(timeTable: TimeTableDTO, startDate: Date, endDate: Date, selectedClubId: Int) {
        val calendar = Calendar.getInstance()
        calendar.time = endDate
        // Old lessons are cleared from startDate through the day before endDate, so a range ending
        // on the 8th clears through the 7th.
        calendar.add(Calendar.DAY_OF_YEAR, -1)
        val date = calendar.time

        val timeTableModels = timeTableDB.loadTimeTable(startDate, date, selectedClubId)
        val timeTabModels = timeTableDB.loadTabs(selectedClubId)

        val lessons = timeTable.lessons?.map { mapper.mapLesson(it, selectedClubId) }.orEmpty()
        val trainers = timeTable.trainers?.map { mapper.mapTrainer(it) }.orEmpty()
        val tabs = timeTable.tabs?.map { mapper.mapTab(it, selectedClubId) }.orEmpty()

        // Existing rows are loaded before any writes and deleted just before their replacements
        // are persisted. All of the club's stored tabs are replaced, while trainers are only added
        // here and never deleted.
        timeTableDB.deleteObjects(timeTableModels)
        timeTableDB.persistObjects(lessons)
        timeTableDB.deleteObjects(timeTabModels)
        timeTableDB.persistObjects(tabs)
        timeTableDB.persistObjects(trainers)
    }
}
