/*
 * Extends the team interactor with a request for the coaches of one department, reusing its
 * database access.
 */
package bramerex.ru.fitnesskit.modules.team.department_team.model.interactor

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl

abstract class DepartmentTeamInteractor(db: DB) :
        TeamInteractorImpl(db) {

    abstract fun requestTeam(department: String)
}
