/*
 * Opens the team list of one department, given by its name.
 */
package bramerex.ru.fitnesskit.modules.team.departments.router

interface DepartmentsRouter {
    fun openDepartmentTeam(department: String)
}
