/*
 * Payment choices for filtering lessons: paid, free or either.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model

enum class FeeFree {
    Commercial,
    Free,
    All
}
