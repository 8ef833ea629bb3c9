package bramerex.ru.fitnesskit.modules.team.department_team.router

/**
 * Marker for this screen's navigation; it declares no members.
 */
internal interface DepartmentTeamRouter {
    //Пока ничего не нужно
}
