package bramerex.ru.fitnesskit.modules.chat.chat.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.ChatMessageData
import bramerex.ru.fitnesskit.modules.chat.chat.presenter.CompanionInfoData

interface ChatView : BaseView {
    /**
     * Null when the fragment has no arguments; with arguments but no id stored, getInt gives 0.
     */
    val roomId: Int?
    fun updateView(messagesData: List<ChatMessageData>)
    /**
     * Called when a send completes; the fragment reloads only after an automatic send.
     */
    fun sendSuccess()
    /**
     * Called when a send fails; after a failed automatic send the history is loaded all the same.
     */
    fun sendError()
    fun enableDropDown(companionInfoData: CompanionInfoData)
}
