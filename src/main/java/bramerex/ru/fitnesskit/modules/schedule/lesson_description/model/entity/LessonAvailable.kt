/*
 * Holds the result of the lesson availability check, with negative availableSlots values reserved
 * as markers.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity

import bramerex.ru.fitnesskit.app.dagger.Settings

data class LessonAvailable(
    val access: Boolean,
    val price: Float,
    val availableSlots: Int,
    val errorCode: Int,
    val errorMessage: String,
    val errorMessageFull: String,
    val shouldHideAppointmentButton: Boolean,
) {
    companion object {
        const val AVAILABILITY_UNKNOWN = -2
        const val AVAILABILITY_UNLIMITED = -1
        /**
         * EMPTY is sent when the availability request fails: no access, price 0 and slots unknown.
         */
        val EMPTY = LessonAvailable(false, 0F, AVAILABILITY_UNKNOWN, 0, "", Settings.COMMON_ERROR_MESSAGE, false)
    }
}
