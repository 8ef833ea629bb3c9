/*
 * Drives the timetable filter screen. requestData asks the interactor for branches, trainers and
 * two weeks of lessons. The results arrive through the interactor callbacks. Branch results become
 * checkbox rows via the mapper, and lesson results become a sorted list of unique names. Branch
 * selections edit the view's filter ids in place and keep the "All" row consistent with them. The
 * lesson name chosen on the search screen comes back through SearchStringFlowStorage when the view
 * is created.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.presenter

import java.util.Calendar
import java.util.Date
import java.util.TreeSet

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.interactor.TimeTableFilterInteractor
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.interactor.TimeTableFilterInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.router.TimeTableFilterRouter
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.view.TimeTableFilterView
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TabData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData
import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage
import bramerex.ru.fitnesskit.ui.components.items.TitleCheckboxItem
import bramerex.ru.fitnesskit.util.getStartOfWeek

class TimeTableFilterPresenterImpl(private val router: TimeTableFilterRouter, view: TimeTableFilterView, interactor: TimeTableFilterInteractor, private val mapper: BranchesMapper) : BasePresenter<TimeTableFilterView, TimeTableFilterInteractor>(view, interactor), TimeTableFilterPresenter, TimeTableFilterInteractorOutput {

    var trainers = mutableListOf<TrainerData>()
    /**
     * Last received branches, kept so that a row title can be mapped back to its branch id.
     */
    var tabs = mutableListOf<TabData>()
    var uniqueLessonNames = listOf<String>()

    companion object {
        // Title of the "All" branch row; rows are told apart by title only.
        const val TAB_ALL = "Все"
    }

    override fun trainersClicked() {

    }

    override fun branchesReceived(data: List<TabData>) {
        tabs.clear()
        tabs.addAll(data)
        // Rows are built against the filter's current ids, so earlier selections stay checked.
        view.showBranches(mapper.map(data, view.getFilter().branchIds))
    }


    override fun branchSelected(item: TitleCheckboxItem) {

        // Picking "All" clears every id and leaves only "All" checked, even if the click unchecked
        // it.
        if(item.title == TAB_ALL) {
            view.getFilter().branchIds.clear()
            view.getBranchItems().forEach { it.isChecked = it.title == TAB_ALL }
        }

        // Looks the branch up by title, so the first branch with that name wins. "All" normally
        // matches none, and then only the refresh runs.
        val tabData = tabs.firstOrNull{it.name == item.title }
        tabData?.let {
            if(item.isChecked)
                view.getFilter().branchIds.add(it.id)
            else
            {
                // Removes one occurrence of the id, and only when it is present.
                val index = view.getFilter().branchIds.indexOf(it.id)
                if(index >= 0)
                    view.getFilter().branchIds.removeAt(index)
            }

            // With no ids left, "All" becomes checked again; otherwise it is unchecked while any
            // branch is selected.
            if(view.getFilter().branchIds.isEmpty())
                view.getBranchItems().forEach { it.isChecked = it.title == TAB_ALL }
            else{
                val allItem = view.getBranchItems().first { it.title == TAB_ALL }
                allItem.isChecked = false
            }
        }

        view.updateBranches()
    }

    override fun nameClicked() {
        router.openLessonSearch(uniqueLessonNames, view.getFilter().name)
    }

    override fun viewCreated() {
        updateFilterLessonName()
    }

    override fun requestData() {
        interactor.requestBranches()
        interactor.requestTrainers()
        // The window runs from the start of the current week to two calendar weeks later.
        val startDate = getStartOfWeek(Date())
        val cal = Calendar.getInstance()
        cal.time = startDate
        cal.add(Calendar.WEEK_OF_YEAR, 2)
        val endDate = cal.time
        interactor.requestLessons(startDate, endDate)
    }

    private fun updateFilterLessonName() {
        // A pending name is copied into the filter once and then cleared, so a later viewCreated
        // does not apply it again.
        val selectedName = SearchStringFlowStorage.getInstance().value
        selectedName?.let {
            view.getFilter().name = selectedName
            SearchStringFlowStorage.getInstance().value = null
        }
    }

    override fun lessonsReceived(lessons: List<TimeTableLessonData>) {
        // TreeSet drops duplicates and sorts the names naturally, so ["Yoga","Box","Yoga"] becomes
        // ["Box","Yoga"] for the search screen.
        val names = TreeSet<String>()
        names.addAll(lessons.map { it.name} )
        uniqueLessonNames = names.toList()
    }

    override fun trainersReceived(trainers: List<TrainerData>) {

    }

}
