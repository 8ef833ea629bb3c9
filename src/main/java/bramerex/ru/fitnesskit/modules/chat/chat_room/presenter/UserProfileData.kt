/*
 * Chat participant profile; its strings default to empty and its numbers to zero, so a default
 * instance gives a blank display name.
 */
package bramerex.ru.fitnesskit.modules.chat.chat_room.presenter

class UserProfileData(
    var userName: String = "",
    var userImage: String = "",
    var lastName: String = "",
    var userId: Int = 0,
    var isAdmin: Boolean = false,
    var clubId: Int = 0,
    var phone: String = "",
    var addition: String = ""
)
