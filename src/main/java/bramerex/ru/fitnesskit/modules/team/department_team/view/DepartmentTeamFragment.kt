/*
 * Team screen for one department, whose name travels in the fragment arguments and feeds the
 * title, the list adapter and the presenter.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.view

import android.os.Bundle
import android.view.View

import bramerex.ru.fitnesskit.modules.team.department_team.DepartmentTeamAssembler
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment

internal class DepartmentTeamFragment : TeamFragment(), DepartmentTeamView {

    override fun getScreenName(): String
        = "Подразделения $department"

    /**
     * The adapter gets the department so each row can show the coach's position within it.
     */
    override fun createAdapter() = DepartmentTeamListViewAdapter(context, presenter, department)

    override fun initViewsKotlin(view: View?) {
        super.initViewsKotlin(view)

        val department = department

        // An empty name leaves the toolbar title untouched.
        if (department.isNotEmpty()) {
            setToolbarTitle(department)
        }
    }

    override val department: String
        get() {
            // Read from the arguments on every access; missing arguments or a missing key give an
            // empty string.
            return arguments?.getString(DEPARTMENT_ARGUMENT) ?: ""
        }

    override fun initPresenter() {
        DepartmentTeamAssembler().assemble(this)
    }

    companion object {
        private const val DEPARTMENT_ARGUMENT = "DEPARTMENT_ARGUMENT"

        fun newInstance(department: String): DepartmentTeamFragment {
            val bundle = Bundle().apply {
                putString(DEPARTMENT_ARGUMENT, department)
            }

            return DepartmentTeamFragment().apply {
                arguments = bundle
            }
        }
    }
}
