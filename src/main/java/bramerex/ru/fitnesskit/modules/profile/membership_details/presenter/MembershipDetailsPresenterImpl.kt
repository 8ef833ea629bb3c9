/*
 * Drives the membership details screen. It shows a progress bar and asks the interactor for the
 * details. On reply it either renders the mapped rows or shows a general error, and it hides the
 * progress bar in both cases. The last loaded detail is kept so the freeze button can open the
 * freeze module with that detail's values.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.MembershipDetail
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractor
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.membership_details.router.MembershipDetailsRouter
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsView

class MembershipDetailsPresenterImpl(
    interactor: MembershipDetailsInteractor,
    private val membershipDetailUIMapper: MembershipDetailUIMapper,
    private val router: MembershipDetailsRouter
) :
    BasePresenter<MembershipDetailsView, MembershipDetailsInteractor>(interactor), MembershipDetailsPresenter,
    MembershipDetailsInteractorOutput {

    /**
     * This stays null until the first successful load. An error leaves any earlier value in place.
     */
    private var details: MembershipDetail? = null

    /**
     * Does nothing before details arrive. Once they have arrived, it passes the membership id,
     * freeze balance and minimum freeze count to the router.
     */
    override fun freezeClicked() {
        details?.let {
            router.openFreezeModule(it.id, it.freezeBalance, it.minFreezeCount)
        }
    }

    override fun requestMembershipDetails(id: String) {
        // The progress bar is hidden in receiveData or receiveError.
        view?.showProgressBar()
        interactor.requestMembershipDetail(id)
    }

    /**
     * The detail is stored before rendering, so a freeze click made after the rows appear finds
     * the data it needs.
     */
    override fun receiveData(data: MembershipDetail) {
        details = data
        view?.hideProgressBar()
        view?.showData(membershipDetailUIMapper.map(data))
    }

    override fun receiveError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }
}
