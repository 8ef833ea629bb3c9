/*
 * Presents one day of the timetable. A date request goes to the interactor, and the lessons that
 * come back through lessonsReceived are filtered by the view's current filter, sorted by start
 * time and shown with a divider after each. A tapped lesson goes to the router.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.presenter

import java.util.ArrayList
import java.util.Date

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.DayPart
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.FeeFree
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableDayInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.interactor.TimeTableDayInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.router.TimeTableRouter
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableDayView
import bramerex.ru.fitnesskit.ui.components.items.FullDividerItem

class TimeTableDayPresenterImpl(
        view: TimeTableDayView,
        private val router: TimeTableRouter,
        interactor: TimeTableDayInteractor
) : BasePresenter<TimeTableDayView, TimeTableDayInteractor>(view, interactor), TimeTableDayPresenter, TimeTableDayInteractorOutput {

    override fun requestLessons(date: Date) {
        interactor.requestLessons(date)
    }

    /**
     * Each kept lesson is followed by a FullDividerItem, so three lessons give six items, ending
     * with a divider.
     */
    override fun lessonsReceived(lessons: List<TimeTableLessonData>) {
        val filteredLessons = filterLessons(lessons)
        val result = ArrayList<Any>()
        filteredLessons.sortedBy { it.startTime }.forEach {
            result.add(it)
            result.add(FullDividerItem())
        }
        view?.showLessons(result)
    }

    override fun lessonClicked(data: TimeTableLessonData) {
        router.openLessonDescription(data)
    }

    private fun filterLessons(lessons: List<TimeTableLessonData>): List<TimeTableLessonData> {
        // A null filter yields an empty list, so the view shows no lessons.
        val filter = view?.getFilter()
        return if (filter != null) {
            // A lesson stays only if all four checks pass. An empty filter name or empty branchIds
            // lets every lesson through; otherwise the name must appear case-insensitively in
            // lesson.name and lesson.tabId must be in branchIds.
            lessons.filter { lesson ->
                (when (filter.dayPart) {
                    DayPart.All -> true
                    // Start times are compared as strings with the hour constants, so "11:30" is
                    // Morning, "12:00" Day and "18:00" Evening.
                    DayPart.Morning -> lesson.startTime < TimeTablePresenterImpl.MORNING_END_HOUR
                    DayPart.Day -> lesson.startTime >= TimeTablePresenterImpl.MORNING_END_HOUR && lesson.startTime < TimeTablePresenterImpl.EVENING_START_HOUR
                    DayPart.Evening -> lesson.startTime >= TimeTablePresenterImpl.EVENING_START_HOUR
                }) &&
                        (when (filter.feeFree) {
                            FeeFree.All -> true
                            FeeFree.Free -> !lesson.pay
                            FeeFree.Commercial -> lesson.pay
                        }) &&
                        (filter.name.isEmpty() || lesson.name.toLowerCase().contains(filter.name.toLowerCase())) &&
                        (filter.branchIds.isEmpty() || filter.branchIds.contains(lesson.tabId))
            }
        } else {
            emptyList()
        }
    }
}
