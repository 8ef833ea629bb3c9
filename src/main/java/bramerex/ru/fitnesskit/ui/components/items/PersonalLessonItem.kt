/*
 * Immutable record of one personal lesson's client, times, date, place and phone. Arrow and
 * background image stay hidden by default, while buttonText, isApproved and type must always be
 * passed.
 */
package bramerex.ru.fitnesskit.ui.components.items

class PersonalLessonItem(
    val userName: String,
    val userLastName: String,
    val userImage: String,
    val userCrmId: String,
    val lessonName: String,
    val startTime: String,
    val appointmentId: String,
    val endTime: String,
    val date: String,
    val place: String,
    val phone: String,
    val arrowVisible: Boolean = false,
    val backgroundImageVisible: Boolean = false,
    val buttonText: String,
    val isApproved: Boolean,
    val type: String
)
