/*
 * Wires the lesson-description screen for the selected club. A lesson interactor built from the
 * database and a loading condition, a team interactor, and a router over the fragment's navigator
 * are passed into a presenter. That presenter is then linked to the view and set as the team
 * interactor's output.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractorImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter.LessonDescriptionPresenterImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.router.LessonDescriptionRouterImpl
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl

class LessonDescriptionAssembler {
    fun assemble(view: LessonDescriptionFragment) {
        val context = view.context
        // Assembly is skipped entirely when the fragment has no context, so the view keeps no
        // presenter.
        if (context != null) {
            val db = FitnessKitApp.components(view.context).appComponent().db()
            val clubId = db.getSelectedClub().getClub().id
            val condition = ScheduleLoadingCondition(context, clubId)
            val interactor = LessonDescriptionInteractorImpl(db, condition)
            val teamInteractor = TeamInteractorImpl(db)
            val router = LessonDescriptionRouterImpl(view.getFragmentNavigator())
            val presenter = LessonDescriptionPresenterImpl(interactor, router, teamInteractor)

            // This presenter receives its view through a setter after construction, unlike the
            // timetable presenters, which take it in their constructors.
            presenter.setView(view)
            // The lesson interactor got the presenter as output in the presenter's constructor;
            // the team interactor is linked here.
            teamInteractor.setOutput(presenter)
            view.presenter = presenter
        }
    }
}
