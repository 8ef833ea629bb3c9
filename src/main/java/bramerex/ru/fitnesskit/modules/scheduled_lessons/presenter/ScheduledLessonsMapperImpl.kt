/*
 * Turns a flat list of scheduled lessons into the mixed item list the screen shows. For each
 * distinct lesson date, it emits a personal-lesson section and then a group-lesson section, each
 * opened by a header and a divider. Precomputed date sets decide which sections exist. Lessons are
 * then picked back out of the input by type and date. Empty places and unapproved bookings become
 * display text here, so items receive ready-made strings.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.item.GroupLessonItem
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem
import bramerex.ru.fitnesskit.ui.components.items.HeaderItem
import bramerex.ru.fitnesskit.ui.components.items.PersonalLessonItem
import bramerex.ru.fitnesskit.util.MonthNameAndDateFormatter

class ScheduledLessonsMapperImpl: ScheduledLessonsMapper {


    /**
     * These are the values of ScheduledLessonData.type that select a section. A lesson of any
     * other type still adds its date to lessonsDates but produces no items.
     */
    companion object {
        const val GROUP_LESSON = "Group"
        const val PERSONAL_LESSON = "Personal"
    }

    override fun map(from: List<ScheduledLessonData>): List<Any> {
        val list = mutableListOf<Any>()
        // These sets hold the dates that have at least one personal or group lesson. Membership in
        // a set decides whether a date gets that section's header.
        val personalLessonsDates = from
                .filter {
                    it.type == PERSONAL_LESSON
                }
                .map {
                    it.date
                }
                .toSet()

        val groupLessonsDates = from
                .filter {
                    it.type == GROUP_LESSON
                }
                .map {
                    it.date
                }
                .toSet()

        // toSet keeps first-occurrence order, so sections follow the input order of dates, not a
        // sorted order. Dates compare by exact millisecond value, so two lessons on one day with
        // different times get separate headers.
        val lessonsDates = from
                .map {
                    it.date
                }
                .toSet()

        // Example: the input Personal@D1, Group@D1, Group@D2 gives a personal header, divider,
        // item, then a group header, divider, item, divider for D1. It then gives a group header,
        // divider, item, divider for D2.
        for (date in lessonsDates) {
            if (date in personalLessonsDates) {
                list.add(HeaderItem("Персональные занятия ${MonthNameAndDateFormatter.format(date)}"))
                list.add(FullDividerItem())
                // Filtering a set for one value yields at most that date, so this loop runs once.
                // The lessons themselves are selected by the filter inside the loop.
                val personalLessons = personalLessonsDates.filter {
                    it == date
                }
                for (personalLessonDate in personalLessons) {
                    val lessons = from.filter {
                        it.type == PERSONAL_LESSON && it.date == date
                    }
                    for (lesson in lessons) {
                        // A blank place becomes fixed placeholder text instead of an empty string
                        // in the item.
                        val place = if (lesson.place.isEmpty()) {
                            "Место не назначено"
                        } else {
                            lesson.place
                        }
                        // Unapproved lessons label the button as cancel "awaiting confirmation".
                        val cancelButtonText = if(!lesson.isApproved) {
                            "Отменить (ожидает подтверждения)"
                        } else {
                            "Отменить"
                        }
                        // Positional arguments follow the item constructor, where appointmentId
                        // comes before endTime. No divider follows personal items.
                        list.add(PersonalLessonItem(lesson.coach.name,
                                lesson.coach.lastName,
                                lesson.coach.image,
                                lesson.coach.crmId,
                                lesson.name,
                                lesson.startTime,
                                lesson.appointmentId,
                                lesson.endTime,
                                MonthNameAndDateFormatter.format(lesson.date),
                                place,
                        lesson.coach.phone,
                        buttonText = cancelButtonText,
                        isApproved = lesson.isApproved,
                        type = lesson.type))
                    }
                }
            }
            if(date in groupLessonsDates) {
                list.add(HeaderItem("Групповые занятия ${MonthNameAndDateFormatter.format(date)}"))
                list.add(FullDividerItem())
                val groupLessons = groupLessonsDates.filter {
                    it == date
                }

                for (lessonDate in groupLessons) {
                    val lessons = from.filter {
                        it.type == GROUP_LESSON && it.date == date
                    }
                    for (lesson in lessons) {
                        val place = if (lesson.place.isEmpty()) {
                            "Место не назначено"
                        } else {
                            lesson.place
                        }
                        val cancelButtonText = if (!lesson.isApproved) {
                            "Отменить (ожидает подтверждения)"
                        } else {
                            "Отменить"
                        }
                        // Group items also carry color, description, coach position and
                        // availability, which groupLessonClicked later copies into
                        // TimeTableLessonData.
                        list.add(GroupLessonItem(lesson.coach.name,
                                lesson.coach.lastName,
                                lesson.coach.image,
                                lesson.coach.crmId,
                                lesson.name,
                                lesson.startTime,
                                lesson.appointmentId,
                                lesson.endTime,
                                MonthNameAndDateFormatter.format(lesson.date),
                                place,
                                lesson.coach.phone,
                                buttonText = cancelButtonText,
                                isApproved = lesson.isApproved,
                                type = lesson.type,
                                color = lesson.color,
                                description = lesson.description,
                                position = lesson.coach.position,
                                availability = lesson.availability))
                        // Each group item gets its own trailing divider.
                        list.add(FullDividerItem())
                    }
                }
            }
        }
        // Empty input yields an empty list, because lessonsDates is then empty.
        return list
    }
}
