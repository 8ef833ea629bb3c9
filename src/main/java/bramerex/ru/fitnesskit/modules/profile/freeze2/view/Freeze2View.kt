/*
 * Exposes the membership id and the freeze count to the presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.view

import bramerex.ru.fitnesskit.base.BaseView

interface Freeze2View : BaseView {
    val membershipId: String
    val freezeCount: Int
}
