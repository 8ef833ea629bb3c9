/*
 * Converts network DTOs for lessons, tabs and trainers into database models, replacing every null
 * field with a default so the stored models carry no nulls. Lessons and tabs are stamped with the
 * club id the caller passes in, while trainers carry no club id.
 * TimeTableInteractorImpl.persistLessons calls these methods for each item of a fetched timetable.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TabModel
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableLessonModel
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.db.TimeTableTrainerModel
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TabDTO
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TimeTableLessonDTO
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.dto.TrainerDTO
import bramerex.ru.fitnesskit.util.DateFormatterJson
import bramerex.ru.fitnesskit.util.getSomeOldDate

/**
 * This class transforms lessons from network to db
 * */
internal class TimeTableDTOToModelMapper {
    /**
     * A missing or unparsable date becomes getSomeOldDate() instead of null. A missing
     * availability becomes AVAILABILITY_UNLIMITED, and a missing tab id becomes 0.
     */
    fun mapLesson(from: TimeTableLessonDTO, selectedClubId: Int): TimeTableLessonModel =
        TimeTableLessonModel(
            from.name ?: "",
            from.startTime ?: "",
            from.endTime ?: "",
            from.place ?: "",
            from.descriptionText ?: "",
            (from.date ?: "").let { DateFormatterJson.parse(it) ?: getSomeOldDate() },
            from.coachId ?: "",
            from.color ?: "",
            from.pay ?: false,
            from.availability ?: TimeTableLessonModel.AVAILABILITY_UNLIMITED,
            from.serviceId ?: "",
            from.appointmentId ?: "",
            from.appointment ?: false,
            from.tabId ?: 0,
            selectedClubId
        )

    /**
     * A tab with no id is stored with id 0.
     */
    fun mapTab(from: TabDTO, selectedClubId: Int): TabModel =
        TabModel(
            from.id ?: 0,
            selectedClubId,
            from.name ?: ""
        )

    fun mapTrainer(from: TrainerDTO) =
        TimeTableTrainerModel(
            from.crmId ?: "",
            from.fullName ?: "",
            from.name ?: "",
            from.lastName ?: "",
            from.position ?: "",
            from.imageUrl ?: "",
            from.descriptionText ?: ""
        )
}
