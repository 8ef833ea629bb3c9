/*
 * Builds and links the timetable screens' parts by hand. A database wrapper feeds an interactor,
 * and the interactor and a router feed a presenter. The presenter is then handed back to the
 * interactor as its output and set on the fragment, so results flow from interactor to presenter
 * to view.
 */
package bramerex.ru.fitnesskit.modules.schedule

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableDTOToModelMapper
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableDayInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTableDayPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.presenter.TimeTablePresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.router.TimeTableRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableDayFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment

class TimeTableAssembler {
    /**
     * Does nothing when the fragment has no context, leaving its presenter unset; the context is
     * needed both for the loading condition and for reaching the app components.
     */
    fun assemble(view: TimeTableFragment) {
        val context = view.context
        if (context != null) {
            val db = FitnessKitApp.components(view.context).appComponent().db()
            // The club id is read from the currently selected club once, at assembly time, so the
            // loading condition stays tied to that club.
            val clubId = db.getSelectedClub().getClub().id
            val timeTableDB = TimeTableDB(db)
            val dtoToModelMapper = TimeTableDTOToModelMapper()
            val scheduleLoadingCondition =
                    ScheduleLoadingCondition(context, clubId)
            val interactor = TimeTableInteractorImpl(
                    timeTableDB,
                    dtoToModelMapper,
                    scheduleLoadingCondition
            )
            val router = TimeTableRouterImpl(view)
            val presenter = TimeTablePresenterImpl(view, interactor, router)

            // The presenter needs the interactor in its constructor, so the reverse link can only
            // be set after both exist; without it the interactor has nothing to report results to.
            interactor.setOutput(presenter)
            view.presenter = presenter
        }
    }

    /**
     * Builds the single-day variant, which needs no club id, mapper or loading condition, only the
     * database wrapper and a router.
     */
    fun assembleDay(view: TimeTableDayFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val timeTableDB = TimeTableDB(db)
        val dayInteractor = TimeTableDayInteractorImpl(timeTableDB)
        val router = TimeTableRouterImpl(view)
        val presenter = TimeTableDayPresenterImpl(view, router, dayInteractor)

        dayInteractor.setOutput(presenter)
        view.presenter = presenter
    }
}
