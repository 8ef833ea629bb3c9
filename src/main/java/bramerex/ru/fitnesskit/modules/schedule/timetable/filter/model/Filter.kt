/*
 * Holds the current lesson filter in one shared mutable instance, so every reader of instance sees
 * the same criteria. clear() resets each field to its match-everything default.
 */
package bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model

import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TrainerData

class Filter {

    companion object {
        const val ALL_TABS = -1

        val instance = Filter()
    }

    var dayPart = DayPart.All
    var feeFree = FeeFree.All
    var branchIds = mutableListOf<Int>()
    var name: String = ""
    var trainers = mutableListOf<TrainerData>()

    fun clear() {
        dayPart = DayPart.All
        feeFree = FeeFree.All
        // The lists are emptied in place, so anyone holding these references sees the change.
        branchIds.clear()
        name = ""
        trainers.clear()
    }

}
