/*
 * Builds one categories screen: an interactor over the app database, a mapper, a router bound to
 * the fragment, and a presenter made from them.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractorImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoriesPresenterImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.mapper.CategoriesProductsMapperImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.router.CategoriesRouterImpl
import bramerex.ru.fitnesskit.modules.goods.categories_v2.view.CategoriesFragment

class CategoriesAssembler {

    fun assemble(view: CategoriesFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()

        val interactor = CategoriesInteractorImpl(db)
        val mapper = CategoriesProductsMapperImpl()
        val router = CategoriesRouterImpl(view)
        val presenter = CategoriesPresenterImpl(interactor, mapper, router)

        // Both links are set here so the presenter can drive the fragment and the fragment can
        // forward user actions to the presenter.
        presenter.setView(view)
        view.presenter = presenter
    }
}
