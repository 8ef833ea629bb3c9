/*
 * Sets up the coach services screen by reusing the goods categories presenter, mapper and router,
 * paired with a coach-specific interactor that reads the app database. The presenter is given its
 * view first, and then the fragment is given the presenter, so the two hold references to each
 * other once assembly returns.
 */
package bramerex.ru.fitnesskit.modules.team.coach_services

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoriesPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoriesProductsMapperImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.router.CategoriesRouterImpl
import bramerex.ru.fitnesskit.modules.team.coach_services.interactor.CoachServicesInteractorImpl
import bramerex.ru.fitnesskit.modules.team.coach_services.view.CoachServicesFragment

class CoachServicesAssembler {

    fun assemble(view: CoachServicesFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = CoachServicesInteractorImpl(db)
        val mapper = CategoriesProductsMapperImpl()
        val router = CategoriesRouterImpl(view)
        val presenter = CategoriesPresenterImpl(interactor, mapper, router)

        presenter.setView(view)
        view.setPresenter(presenter)
    }
}
