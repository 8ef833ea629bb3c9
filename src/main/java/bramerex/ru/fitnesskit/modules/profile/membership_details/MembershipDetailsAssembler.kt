/*
 * Builds the membership details screen for a given fragment by creating an interactor over the app
 * database, a UI mapper, a router bound to the fragment, and a presenter that takes all three. The
 * presenter and the fragment are then linked both ways. This lets the fragment ask the presenter
 * for data, and lets the presenter drive the fragment's progress bar and content.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractor
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor.MembershipDetailsInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailUIMapper
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailUIMapperImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.presenter.MembershipDetailsPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.router.MembershipDetailsRouter
import bramerex.ru.fitnesskit.modules.profile.membership_details.router.MembershipDetailsRouterImpl
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment

class MembershipDetailsAssembler {

    fun assemble(view: MembershipDetailsFragment) {
        // The database comes from the app-wide component, which is reached through the fragment's
        // context.
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor: MembershipDetailsInteractor = MembershipDetailsInteractorImpl(db)
        val membershipDetailUIMapper: MembershipDetailUIMapper = MembershipDetailUIMapperImpl()
        val router: MembershipDetailsRouter = MembershipDetailsRouterImpl(view)
        val presenter = MembershipDetailsPresenterImpl(interactor, membershipDetailUIMapper, router)
        // The presenter gets its view before the fragment gets its presenter, so any call the
        // fragment makes through the presenter already finds a view to update.
        presenter.setView(view)
        view.setPresenter(presenter)
    }
}
