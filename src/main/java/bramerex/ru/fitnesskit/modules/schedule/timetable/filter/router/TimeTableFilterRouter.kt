/*
 * Declares navigation from the filter screen to the lesson name search.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.router

interface TimeTableFilterRouter {
    fun openLessonSearch(lessons: List<String>, name: String)
}
