/*
 * Opens the lesson search screen. It first puts the candidate names into the shared
 * SearchStringFlowStorage, then replaces the current fragment with a search fragment seeded with
 * the current name.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.router

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.search_string.model.flow_storage.SearchStringFlowStorage
import bramerex.ru.fitnesskit.modules.search_string.view.SearchStringFragment

class TimeTableFilterRouterImpl(val fragment: BaseView) : TimeTableFilterRouter {
    override fun openLessonSearch(lessons: List<String>, name: String) {
        // The names are stored before navigating so the new search screen can read them from
        // storage.
        SearchStringFlowStorage.getInstance().setValues(lessons)
        fragment.fragmentNavigator.changeFragment(SearchStringFragment.newInstance(name))
    }
}
