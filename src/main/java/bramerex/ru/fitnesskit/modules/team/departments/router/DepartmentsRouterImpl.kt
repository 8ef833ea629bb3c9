package bramerex.ru.fitnesskit.modules.team.departments.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.team.department_team.view.DepartmentTeamFragment

class DepartmentsRouterImpl(val fragment: BaseView) :
    DepartmentsRouter {

    override fun openDepartmentTeam(department: String) {
        val fragment = DepartmentTeamFragment.newInstance(department)
        // The local val shadows the property, so the navigator must be reached through
        // this.fragment rather than the new DepartmentTeamFragment.
        this.fragment.fragmentNavigator.changeFragment(fragment)
    }
}
