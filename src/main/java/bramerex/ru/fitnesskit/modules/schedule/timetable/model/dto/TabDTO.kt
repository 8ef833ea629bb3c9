package bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto

/**
 * A branch (tab) of the timetable.
 */
class TabDTO(
        val id: Int?,
        val name: String?
)
