/*
 * Exposes the department name a department team screen is showing.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.view

internal interface DepartmentTeamView {
    val department: String
}
