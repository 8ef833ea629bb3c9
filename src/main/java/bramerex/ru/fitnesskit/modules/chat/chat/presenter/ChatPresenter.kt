/*
 * Defines the chat screen presenter contract. It binds a ChatView to a ChatInteractor and also
 * takes the interactor's results as ChatInteractorOutput, leaving the concrete behaviour to
 * subclasses.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractor
import bramerex.ru.fitnesskit.modules.chat.chat.model.interactor.ChatInteractorOutput
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatView

abstract class ChatPresenter(interactor: ChatInteractor?) : BasePresenter<ChatView, ChatInteractor>(interactor), ChatInteractorOutput {
    abstract fun sendTapped(text: String)

    abstract fun getCompanionInfo()
    abstract fun requestMessages()

    abstract fun clubNameDisplay(): String
}
