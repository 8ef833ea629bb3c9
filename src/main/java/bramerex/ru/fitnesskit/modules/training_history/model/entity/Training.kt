/*
 * Holds one history record from the server; every field defaults to empty or zero.
 */
package bramerex.ru.fitnesskit.modules.training_history.model.entity

class Training(
        val name: String = "",
        val cost: Int = 0,
        val date: String = "",
        val type: String = "",
        val trainer: String = ""
)
