/*
 * Lists the departments found among all coaches: it requests the whole team, collects every
 * department name from the returned coaches, and routes a tapped name to that department's team
 * screen.
 */
package bramerex.ru.fitnesskit.modules.team.departments.presenter

import java.util.TreeSet

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.team.departments.router.DepartmentsRouter
import bramerex.ru.fitnesskit.modules.team.departments.view.DepartmentsView
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

internal class DepartmentsPresenterImpl(interactor: TeamInteractor,
                                        private val mapper: DepartmentsMapper,
                                        private val router: DepartmentsRouter) : BasePresenter<DepartmentsView, TeamInteractor>(interactor), DepartmentsPresenter, TeamInteractorOutput {

    override fun requestDepartments() {
        interactor.requestTeam()
    }

    override fun departmentClicked(department: String) {
        router.openDepartmentTeam(department)
    }

    override fun receiveCoachesData(coaches: List<CoachData>?) {
        showDepartments(coaches)
    }

    /**
     * Both delivery callbacks take the same path, so the list is rebuilt each time data arrives.
     */
    override fun receiveCoachesDataFromBackend(coaches: List<CoachData>?) {
        showDepartments(coaches)
    }

    private fun showDepartments(coaches: List<CoachData>?) {
        // A null list leaves the current view unchanged.
        coaches ?: return
        val departments = TreeSet<String>() // без повторов, отсортированы по названию

        // For example, coaches in [Yoga, Gym] and [Gym] yield {Gym, Yoga}, which the mapper turns
        // into four rows.
        coaches.forEach {
            it.departments.forEach {
                departments.add(it.name)
            }
        }

        view?.showDepartments(mapper.map(departments))
    }

}
