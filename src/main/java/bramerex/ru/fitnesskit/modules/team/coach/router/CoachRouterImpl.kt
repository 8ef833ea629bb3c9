/*
 * Turns the coach screen's actions into screen changes. Each method builds the target fragment
 * from the caller's arguments and passes it to changeFragment on the navigator inherited from
 * BaseRouterImpl. The router keeps no state of its own, so calls can come in any order.
 */
package bramerex.ru.fitnesskit.modules.team.coach.router

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment
import bramerex.ru.fitnesskit.modules.personal_training.view.PersonalTrainingFragment
import bramerex.ru.fitnesskit.modules.team.coach_services.view.CoachServicesFragment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

class CoachRouterImpl(fragmentNavigator: FragmentNavigator, fragment: Fragment) : BaseRouterImpl(fragmentNavigator, fragment), CoachRouter {
    override fun showForm(coach: CoachData) {
        fragmentNavigator.changeFragment(PersonalTrainingFragment.newInstance(coach))
    }

    override fun showCoachServices(sellerId: String) {
        fragmentNavigator.changeFragment(CoachServicesFragment.newInstance(sellerId))
    }

    /**
     * The chat fragment always gets an empty string as its second argument. Only the room id and
     * the display name come from the caller.
     */
    override fun openChat(roomId: Int, name: String) {
        fragmentNavigator.changeFragment(ChatFragment.newInstance(roomId, "", name))
    }
}
