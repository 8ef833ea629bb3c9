package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

import java.util.Date

/**
 * Input to ScheduledLessonsMapperImpl.map; type must equal "Group" or "Personal" exactly, or the
 * lesson is dropped from the output list.
 */
class ScheduledLessonData(
        val name: String,
        val date: Date,
        val startTime: String,
        val endTime: String,
        val appointmentId: String,
        val place: String,
        val isApproved: Boolean,
        val coach: CoachData,
        val type: String,
        val color: String,
        val description: String,
        val availability: Int
)


//TODO переделать все даты на календарь, а не на date, или сделать одинаково, либо там, либо тут
