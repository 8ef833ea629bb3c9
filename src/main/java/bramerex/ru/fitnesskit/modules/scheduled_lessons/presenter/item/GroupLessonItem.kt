/*
 * Holds the display values for one group lesson row. ScheduledLessonsFragment binds it to the
 * group lesson layout, reads color when binding, and passes the whole item to the presenter on
 * click.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item

/**
 * This is a plain class, not a data class, so two items are equal only if they are the same
 * instance.
 */
class GroupLessonItem(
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
    val arrowVisible : Boolean = false,
    val backgroundImageVisible : Boolean = false,
    val buttonText: String,
    val isApproved: Boolean,
    val type: String,
    val color: String,
    val description: String,
    val position: String,
    val availability: Int
)
