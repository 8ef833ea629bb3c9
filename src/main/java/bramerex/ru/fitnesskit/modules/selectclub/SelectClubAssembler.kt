/*
 * Wires the club picker pieces to one SelectClubFragment. It opens the app database, builds the
 * interactor over it, adds a router and a UI mapper, and joins these to the fragment through a
 * presenter. The fragment calls assemble on itself, and from then on it talks only to the
 * presenter it receives.
 */
package bramerex.ru.fitnesskit.modules.selectclub

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.selectclub.model.ClubSelectionManagerImpl
import bramerex.ru.fitnesskit.modules.selectclub.model.interactor.SelectClubInteractorImpl
import bramerex.ru.fitnesskit.modules.selectclub.presenter.SelectClubPresenterImpl
import bramerex.ru.fitnesskit.modules.selectclub.presenter.SelectClubUIMapperImpl
import bramerex.ru.fitnesskit.modules.selectclub.router.SelectClubRouterImpl
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubFragment

class SelectClubAssembler {
    /**
     * Reads both the fragment's context and its activity, which Android only provides while the
     * fragment is attached to its host.
     */
    fun assemble(view: SelectClubFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val clubSelectionManager = ClubSelectionManagerImpl(view.activity)
        val interactor = SelectClubInteractorImpl(db, clubSelectionManager)
        val router = SelectClubRouterImpl(view)
        val mapper = SelectClubUIMapperImpl()
        // The presenter needs all of the other parts, so it is built last.
        val presenter = SelectClubPresenterImpl(view, interactor, router, mapper)
        presenter.setView(view)
        // Giving the fragment its presenter is the final step, so the view only gets a presenter
        // that is already wired.
        view.setPresenter(presenter)
    }
}
