/*
 * Narrows the shared team presenter to one department by overriding only how coaches are
 * requested.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.presenter

import bramerex.ru.fitnesskit.modules.team.department_team.model.interactor.DepartmentTeamInteractor
import bramerex.ru.fitnesskit.modules.team.department_team.view.DepartmentTeamView
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenterImpl

internal class DepartmentTeamPresenterImpl(private val departmentTeamInteractor: DepartmentTeamInteractor) : TeamPresenterImpl(departmentTeamInteractor) {

    override fun requestCoaches() {
        // Falls back to an empty name when no view is attached or the view is not a
        // DepartmentTeamView.
        val department = (view as? DepartmentTeamView)?.department.orEmpty()

        departmentTeamInteractor.requestTeam(department)
    }


}
