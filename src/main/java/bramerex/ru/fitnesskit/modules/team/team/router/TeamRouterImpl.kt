/*
 * Routes the team screen to a coach's detail screen by building a CoachFragment from the chosen
 * coach's data and passing it to the navigator inherited from BaseRouterImpl.
 */
package bramerex.ru.fitnesskit.modules.team.team.router

import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

class TeamRouterImpl(fragmentNavigator: FragmentNavigator, fragment: Fragment)
: BaseRouterImpl(fragmentNavigator, fragment), TeamRouter {

    override fun showCoach(coach: CoachData) {
        fragmentNavigator.changeFragment(CoachFragment.newInstance(coach))
    }
}
