/*
 * List adapter for a department's coaches that reuses the team rows and swaps in the position held
 * in that department.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter
import bramerex.ru.fitnesskit.modules.team.team.view.TeamListViewAdapter

internal class DepartmentTeamListViewAdapter(context: Context?, presenter: TeamPresenter, val department: String) : TeamListViewAdapter(context, presenter) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val itemView = super.getView(position, convertView, parent)
        // Overwrites the position text set by the base row with the department-specific one.
        itemView.findViewById<TextView>(R.id.position).text = findPositionForDepartment(getItem(position))

        return itemView
    }

    // Должность в этом подразделении, иначе общая должность тренера
    private fun findPositionForDepartment(coach: CoachData): String? {
        // Only the first entry whose name equals the department counts; e.g. a coach with position
        // Trainer whose Yoga entry has a blank position shows Trainer on the Yoga screen.
        val departmentData = coach.departments.filter { it.name == department }.firstOrNull()
        val position = departmentData?.position

        return if (position.isNullOrBlank()) coach.position else position
    }
}
