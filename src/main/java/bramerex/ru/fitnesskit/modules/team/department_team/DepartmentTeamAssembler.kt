/*
 * Builds the department team screen. The interactor reads the app database, and the presenter
 * wraps that interactor. The presenter and the fragment are then linked in both directions, with
 * the presenter receiving its view first.
 */
package bramerex.ru.fitnesskit.modules.team.department_team

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.team.department_team.model.interactor.DepartmentTeamInteractorImpl
import bramerex.ru.fitnesskit.modules.team.department_team.presenter.DepartmentTeamPresenterImpl
import bramerex.ru.fitnesskit.modules.team.department_team.router.DepartmentTeamRouterImpl
import bramerex.ru.fitnesskit.modules.team.department_team.view.DepartmentTeamFragment

internal class DepartmentTeamAssembler {

    fun assemble(view: DepartmentTeamFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = DepartmentTeamInteractorImpl(db)
        val presenter = DepartmentTeamPresenterImpl(interactor)
        presenter.setView(view)
        DepartmentTeamRouterImpl(view)
        view.setPresenter(presenter)
    }
}
