/*
 * Wires the chat room screen by building the interactors, router and presenter around one
 * fragment, linking them in both directions, and handing the presenter to the fragment.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.modules.chat.chat_room.model.interactor.ChatRoomInteractorImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.ChatRoomPresenterImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.router.ChatRoomRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorImpl
import bramerex.ru.fitnesskit.modules.search_client.model.flow_storage.SearchClientFlowStorage

class ChatRoomAssembler {

    fun assemble(view: ChatRoomFragment) {
        // Both interactors share this one database instance.
        val db = FitnessKitApp.components(view.context).appComponent().db()
        val interactor = ChatRoomInteractorImpl(db, SearchClientFlowStorage.instance)
        val router = ChatRoomRouterImpl(view)
        val chatRoomIdInteractor = ChatRoomIdInteractorImpl(db)
        val presenter = ChatRoomPresenterImpl(interactor, router, chatRoomIdInteractor)
        presenter.setView(view)
        // The id interactor reports back to the presenter, so its output can be set only once the
        // presenter exists.
        chatRoomIdInteractor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
