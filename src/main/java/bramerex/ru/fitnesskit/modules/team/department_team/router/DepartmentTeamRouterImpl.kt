/*
 * Department team router that keeps its fragment but defines no navigation.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.router

import bramerex.ru.fitnesskit.base.BaseView

internal class DepartmentTeamRouterImpl(val fragment: BaseView) : DepartmentTeamRouter {
    //Пока ничего не нужно
}
