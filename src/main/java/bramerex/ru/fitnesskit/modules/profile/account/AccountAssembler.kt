/*
 * Wires the account screen's dependencies by hand. It gets the database from the app components
 * using the fragment's context, then builds the interactor, mapper and router, and finally links
 * the presenter and the fragment in both directions.
 */
package bramerex.ru.fitnesskit.modules.profile.account

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.account.presenter.UserDataProfileMapperImpl
import bramerex.ru.fitnesskit.modules.profile.account.router.AccountRouterImpl
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment

class AccountAssembler {

    fun assemble(view: AccountFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = AccountInteractorImpl(db)
        val mapper = UserDataProfileMapperImpl()
        val router = AccountRouterImpl(view)
        val presenter = AccountPresenterImpl(interactor, mapper, router)

        // Both links are set so that the presenter and the fragment can call each other; the
        // router also holds the fragment.
        presenter.setView(view)
        view.presenter = presenter
    }

}
