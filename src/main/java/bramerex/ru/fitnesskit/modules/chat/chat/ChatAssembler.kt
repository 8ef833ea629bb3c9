/*
 * Wires the chat module for a ChatFragment. It builds the interactor from the app database and
 * user manager, wraps it in a presenter, and links view, router and interactor output to that
 * presenter.
 */
package bramerex.ru.fitnesskit.modules.chat.chat

import bramerex.ru.fitnesskit.app.FitnessKitApp
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractorImpl
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatPresenterImpl
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment

class ChatAssembler {
    /**
     * view.context is forced non-null, so the fragment must already have a context when this runs.
     */
    fun assemble(view: ChatFragment) {
        val interactor = ChatInteractorImpl(FitnessKitApp.components(view.context!!).appComponent().db(),
                FitnessKitApp.components(view.context!!).appComponent().userManager())
        val presenter = ChatPresenterImpl(interactor)
        presenter.setView(view)
        presenter.router = BaseRouterImpl(view.fragmentNavigator)
        // Makes the presenter the interactor's output so that results flow back to it.
        interactor.setOutput(presenter)
        view.setPresenter(presenter)
    }
}
