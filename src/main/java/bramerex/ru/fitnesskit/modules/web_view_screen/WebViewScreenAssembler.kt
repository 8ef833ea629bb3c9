/*
 * Builds the web-view screen module for a given fragment. It takes the database from the app
 * component and passes it to the interactor, then builds the presenter on that interactor and
 * gives it the fragment as its view. The router is built with the same fragment.
 */
package bramerex.ru.fitnesskit.modules.web_view_screen

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.web_view_screen.model.interactor.WebViewScreenInteractorImpl
import bramerex.ru.fitnesskit.modules.web_view_screen.presenter.WebViewScreenPresenterImpl
import bramerex.ru.fitnesskit.modules.web_view_screen.router.WebViewScreenRouterImpl
import bramerex.ru.fitnesskit.modules.web_view_screen.view.WebViewScreenFragment

class WebViewScreenAssembler {

    /** Метод собирает компоненты модуля и проставляет всем ссылки друг на друга */
    fun assemble(view: WebViewScreenFragment) {
        val appComponent = FitnessKitApp.components(view.context).appComponent()

        val db: DB = appComponent.db()
        val interactor = WebViewScreenInteractorImpl(db)
        val presenter = WebViewScreenPresenterImpl(interactor).apply {
            setView(view)
        }
        val router = WebViewScreenRouterImpl(view)
        // The fragment gets the presenter only as the last step, after the presenter already holds
        // the fragment as its view.
        view.presenter = presenter
    }
}
