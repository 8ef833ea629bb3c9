/*
 * Holds one training record; each field defaults to empty, zero, or the current time.
 */
package bramerex.ru.fitnesskit.modules.training_history.presenter

import java.util.Date

class TrainingData(
    val name: String = "",
    val cost: Int = 0,
    val date: Date = Date(),
    val type: String = "",
    val trainer: String = ""
)
