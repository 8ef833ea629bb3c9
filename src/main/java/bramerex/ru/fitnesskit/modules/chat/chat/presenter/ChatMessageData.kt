/*
 * Holds one chat message's text, whether the current user sent it, and its timestamp; equals and
 * hashCode use all three fields, so identical messages compare and hash alike.
 */
package bramerex.ru.fitnesskit.modules.chat.chat.presenter

import java.util.Date

class ChatMessageData(text: String, isMyMessage: Boolean, date: Date) {

    var text: String = ""
    var isMyMessage: Boolean = false
    var date = Date()

    init {
        this.text = text
        this.isMyMessage = isMyMessage
        this.date = date
    }

    /**
     * Messages are equal only when text, sender flag and date all match; the class check rejects
     * null and other types.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatMessageData

        if (text != other.text) return false
        if (isMyMessage != other.isMyMessage) return false
        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + isMyMessage.hashCode()
        result = 31 * result + date.hashCode()
        return result
    }
}
