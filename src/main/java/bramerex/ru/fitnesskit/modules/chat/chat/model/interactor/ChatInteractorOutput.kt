/*
 * Callbacks from the chat interactor: messages, companion details, send outcome, auth failure and
 * a new-messages signal.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.model.interactor

import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.CompanionInfoData

interface ChatInteractorOutput {
    fun receivedMessages(messages: List<ChatMessageData>)
    fun receivedCompanionInfo(companionInfoData: CompanionInfoData)
    fun sendSuccess()
    fun sendError()
    fun authFailed()
    fun newMesagesAvailable()
}
