package bramerex.ru.fitnesskit.modules.team.coach.router

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

interface CoachRouter : BaseRouter {
    /**
     * Opens the personal training request for the coach.
     */
    fun showForm(coach: CoachData)

    /**
     * Shows the services offered by the seller with this id.
     */
    fun showCoachServices(sellerId: String)

    fun openChat(roomId: Int, name: String)
}
