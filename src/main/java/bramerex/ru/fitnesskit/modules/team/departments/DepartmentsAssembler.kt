/*
 * Builds the departments screen: takes the database from the app components, wraps it in a team
 * interactor, and gives the presenter that interactor, a mapper and a router bound to the
 * fragment.
 */
package bramerex.ru.fitnesskit.modules.team.departments

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.team.departments.presenter.DepartmentsMapperImpl
import bramerex.ru.fitnesskit.modules.team.departments.presenter.DepartmentsPresenterImpl
import bramerex.ru.fitnesskit.modules.team.departments.router.DepartmentsRouterImpl
import bramerex.ru.fitnesskit.modules.team.departments.view.DepartmentsFragment
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl

internal class DepartmentsAssembler {

    fun assemble(view: DepartmentsFragment) {
        val db: DB = FitnessKitApp.components(view.context).appComponent().db()
        val teamInteractor = TeamInteractorImpl(db)
        val mapper = DepartmentsMapperImpl()
        val departmentsRouter = DepartmentsRouterImpl(view)
        // The presenter gets its view before the fragment receives the presenter.
        val presenter = DepartmentsPresenterImpl(teamInteractor, mapper, departmentsRouter).also {
            it.setView(view)
        }

        view.setPresenter(presenter)
    }

}
