/*
 * Turns navigation requests from the lesson screen into fragment changes. The pre-payment route
 * and the coach route each build their target fragment from the passed data and hand it to the
 * fragmentNavigator inherited from BaseRouterImpl.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

class LessonDescriptionRouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator),
        LessonDescriptionRouter {

    /**
     * The PrePaymentData goes unchanged into the fragment's factory. This router never reads its
     * contents.
     */
    override fun openPrePayment(prePaymentData: PrePaymentData) {
        fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(prePaymentData))
    }

    override fun openPayment(serviceId: String, amount: Float) {
    }

    override fun openCoach(coach: CoachData) {
        fragmentNavigator.changeFragment(CoachFragment.newInstance(coach))
    }
}
