package bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto

/**
 * Response of the timetable request; any part may be missing.
 */
class TimeTableDTO(
        val lessons: List<TimeTableLessonDTO>?,
        val tabs: List<TabDTO>?,
        val trainers: List<TrainerDTO>?
)
