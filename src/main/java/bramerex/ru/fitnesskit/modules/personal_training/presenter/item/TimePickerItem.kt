/*
 * Carries a mutable list of BusyTime entries, empty until it is set.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter.item

import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime

class TimePickerItem(
    var busyTimes: List<BusyTime> = emptyList()
)
