/*
 * A chat-library user that carries only an id: ChatFragment tells outgoing from incoming authors
 * by ids "0" and "1", and both name and icon are always null.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.view

import android.graphics.Bitmap

import com.github.bassaer.chatmessageview.model.IChatUser

class ChatUser(var username: String, var userId: String = "1") : IChatUser {
    override fun getId(): String {
        return userId
    }

    override fun getName(): String? {
        return null
    }

    override fun getIcon(): Bitmap? {
        return null
    }

    // Icons are not shown in the chat
    override fun setIcon(bmp: Bitmap) {

    }

}
