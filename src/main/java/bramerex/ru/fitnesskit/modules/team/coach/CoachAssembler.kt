/*
 * Builds the coach screen around the fragment: it takes the database from the app component and
 * creates the router, chat-room interactor and presenter. It then links them in both directions.
 */
package bramerex.ru.fitnesskit.modules.team.coach

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.team.coach.presenter.CoachPresenterImpl
import bramerex.ru.fitnesskit.modules.team.coach.router.CoachRouter
import bramerex.ru.fitnesskit.modules.team.coach.router.CoachRouterImpl
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment

class CoachAssembler {

    fun assemble(view: CoachFragment) {
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val router: CoachRouter = CoachRouterImpl(view.fragmentNavigator, view)
        val interactor = ChatRoomIdInteractorImpl(db)
        val presenter = CoachPresenterImpl(router, interactor)
        presenter.setView(view)
        // Makes the presenter the receiver of the interactor's chat-room results, which it then
        // passes on to the view.
        interactor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
