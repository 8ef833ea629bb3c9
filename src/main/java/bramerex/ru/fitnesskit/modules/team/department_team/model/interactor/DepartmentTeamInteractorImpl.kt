/*
 * Loads every stored coach, converts each one to presentation data with its departments, and
 * passes on only the coaches listed in the requested department.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.model.interactor

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.team.team.model.entity.Coach
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachDepartmentData

class DepartmentTeamInteractorImpl(db: DB) :
        DepartmentTeamInteractor(db) {

    override fun requestTeam(department: String) {
        val coachesData = loadCoachesFromDB().map {
            CoachData(
                    it.id,
                    it.name,
                    it.position,
                    it.phone,
                    it.email,
                    it.text,
                    it.imageUrl,
                    it.workingHours,
                    it.departments.map { CoachDepartmentData(it.name, it.position) }
            )
        }
        // only coaches that belong to the requested department
        interactorOutput.receiveCoachesData(coachesData.filter { it.departments.any { it.name == department } })
    }

    /**
     * Reads all coach objects from the database. All filtering happens afterwards, in memory.
     */
    private fun loadCoachesFromDB(): List<Coach> = db.allObjects(Coach::class.java)
}
