/*
 * Presenter contract: requests the departments and handles a department tapped by name.
 */
package bramerex.ru.fitnesskit.modules.team.departments.presenter

interface DepartmentsPresenter {
    fun requestDepartments()
    fun departmentClicked(department: String)
}
