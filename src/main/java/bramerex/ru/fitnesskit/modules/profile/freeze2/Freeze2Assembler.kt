/*
 * Wires up the freeze screen. It builds an interactor on the app database and a presenter over
 * that interactor. It then links the presenter and the fragment in both directions and creates a
 * router for the fragment.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor.Freeze2InteractorImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.presenter.Freeze2PresenterImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.router.Freeze2RouterImpl
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2Fragment

class Freeze2Assembler {

    fun assemble(view: Freeze2Fragment) {
        // The database is reached through the app components looked up from the fragment's
        // context.
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = Freeze2InteractorImpl(db)
        val presenter = Freeze2PresenterImpl(interactor)

        presenter.setView(view)
        // The router defines no routes, so its instance is not kept.
        Freeze2RouterImpl(view)

        view.setPresenter(presenter)
    }
}
