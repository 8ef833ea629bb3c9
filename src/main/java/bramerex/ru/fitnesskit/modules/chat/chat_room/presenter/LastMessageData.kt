/*
 * Preview of a room's latest message; by default the text is empty and the date is the time of
 * construction.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

import java.util.Date

class LastMessageData(
    var id: Int = 0,
    var text: String = "",
    var userId: Int = 0,
    var date: Date = Date(),
    var isRead: Boolean = false
)
