/*
 * Room list view that redraws its list and can reveal an add-chat button.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.view

import bramerex.ru.fitnesskit.base.BaseView

interface ChatRoomView : BaseView {
    fun updateView()
    fun showAddChatButton()
}
