/*
 * Handles the club picker screen's logic. The view calls requestClubs, the interactor answers
 * through receiveClubs, and the mapper turns the result into list items for the view. Choosing a
 * club stores it, opens the main app and closes this screen.
 */
package bramerex.ru.fitnesskit.modules.selectclub.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.selectclub.model.interactor.SelectClubInteractor
import bramerex.ru.fitnesskit.modules.selectclub.model.interactor.SelectClubInteractorOutput
import bramerex.ru.fitnesskit.modules.selectclub.router.SelectClubRouter
import bramerex.ru.fitnesskit.modules.selectclub.view.SelectClubView

class SelectClubPresenterImpl(view: SelectClubView,
                              interactor: SelectClubInteractor,
                              private val router: SelectClubRouter,
                              private val mapper: SelectClubUIMapper)
    : BasePresenter<SelectClubView, SelectClubInteractor>(view, interactor), SelectClubPresenter, SelectClubInteractorOutput {

    /**
     * Runs in a fixed order: the choice is stored first, then the main app opens, then this screen
     * finishes.
     */
    override fun clubSelected(clubId: Int) {
        interactor.selectClub(clubId)
        router.openMainApp()
        view.finish()
    }

    /**
     * Gives no return value. The clubs come back later through receiveClubs, because this
     * presenter is the interactor's output.
     */
    override fun requestClubs() {
        interactor.requestClubs()
    }

    override fun receiveClubs(clubs: List<ClubData>) {
        view?.showClubs(mapper.map(clubs))
    }
}
