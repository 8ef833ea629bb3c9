/*
 * Lets the presenter read the coach that the screen displays.
 */
package bramerex.ru.fitnesskit.modules.team.coach.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData

interface CoachView : BaseView {

    val coach: CoachData
}
