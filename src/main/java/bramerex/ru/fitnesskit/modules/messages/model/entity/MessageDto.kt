/*
 * Holds one message with mutable fields; the read and deleted flags default to false when not
 * passed.
 */
package bramerex.ru.fitnesskit.modules.messages.model.entity

class MessageDto(
        var id: Int,
        var title: String,
        var description: String,
        var date: String,
        var isRead: Boolean = false,
        var isDeleted: Boolean = false
)
