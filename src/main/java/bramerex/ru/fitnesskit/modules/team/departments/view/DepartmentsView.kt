package bramerex.ru.fitnesskit.modules.team.departments.view

import bramerex.ru.fitnesskit.base.BaseView

interface DepartmentsView : BaseView {
    /**
     * Shows the list items built by the mapper (department titles and dividers).
     */
    fun showDepartments(data: List<Any>)
}
