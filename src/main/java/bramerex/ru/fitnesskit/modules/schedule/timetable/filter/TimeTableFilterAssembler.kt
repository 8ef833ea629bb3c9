/*
 * Wires up the timetable filter screen. It takes the app-wide database through the fragment's
 * context and wraps it for timetable queries. It then builds a presenter from a router, the
 * fragment, an interactor and a branches mapper.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.interactor.TimeTableFilterInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.presenter.BranchesMapperImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.presenter.TimeTableFilterPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.router.TimeTableFilterRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.view.TimeTableFilterFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableDB

class TimeTableFilterAssembler {

    fun assemble(view: TimeTableFilterFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()

        val presenter = TimeTableFilterPresenterImpl(
            TimeTableFilterRouterImpl(view),
            view,
            TimeTableFilterInteractorImpl(TimeTableDB(db)),
            BranchesMapperImpl()
        )
        // The presenter and the fragment are linked in both directions, so each can call the other
        // once assembly returns.
        presenter.setView(view)
        view.setPresenter(presenter)
    }

}
