/*
 * Builds the debts screen for a given fragment. It takes the database from the app component and
 * creates the interactor, router and data mapper, then passes them into a new presenter. The
 * presenter gets the view before the fragment gets the presenter, so the two hold references to
 * each other.
 */
package bramerex.ru.fitnesskit.modules.profile.debts

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractor
import bramerex.ru.fitnesskit.modules.profile.debts.model.interactor.DebtsInteractorImpl
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtDataMapper
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtDataMapperImpl
import bramerex.ru.fitnesskit.modules.profile.debts.presenter.DebtsPresenterImpl
import bramerex.ru.fitnesskit.modules.profile.debts.router.DebtsRouter
import bramerex.ru.fitnesskit.modules.profile.debts.router.DebtsRouterImpl
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment

class DebtsAssembler {

    fun assemble(view: DebtsFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val debtsInteractor: DebtsInteractor = DebtsInteractorImpl(db)
        val router: DebtsRouter = DebtsRouterImpl(view)
        val dataMapper: DebtDataMapper = DebtDataMapperImpl()

        val debtsPresenter = DebtsPresenterImpl(debtsInteractor, dataMapper, router)
        debtsPresenter.setView(view)

        view.setPresenter(debtsPresenter)
    }
}
