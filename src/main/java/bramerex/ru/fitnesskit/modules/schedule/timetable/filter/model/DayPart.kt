/*
 * Parts of the day a lesson filter can select, plus all.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model

enum class DayPart {
    Morning,
    Day,
    Evening,
    All
}
