/*
 * Navigation from the team list to one coach, passed as CoachData.
 */
package bramerex.ru.fitnesskit.modules.team.team.router

import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

interface TeamRouter {
    fun showCoach(coach: CoachData)
}
