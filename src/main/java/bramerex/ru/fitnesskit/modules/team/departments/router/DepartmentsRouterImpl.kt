/*
 * Routes from the departments screen to one department's team screen by swapping fragments through
 * the view's navigator.
 */
package bramerex.ru.fitnesskit.modules.team.departments.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.team.department_team.view.DepartmentTeamFragment

class DepartmentsRouterImpl(val fragment: BaseView) :
    DepartmentsRouter {

    override fun openDepartmentTeam(department: String) {
        fragment.fragmentNavigator.changeFragment(DepartmentTeamFragment.newInstance(department))
    }
}
