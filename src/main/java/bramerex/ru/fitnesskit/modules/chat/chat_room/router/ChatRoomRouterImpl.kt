/*
 * Routes navigation out of the chat-room list: openChat builds a ChatFragment for the given room
 * id and title and hands it to the view's fragmentNavigator to switch screens.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment

class ChatRoomRouterImpl(val fragment: BaseView) : ChatRoomRouter {

    override fun openChat(roomId: Int, title: String) {
        fragment.fragmentNavigator.changeFragment(ChatFragment.newInstance(roomId, "", title))
    }

    override fun openChatWithAdmin() {
        TODO("not implemented")
    }
}
