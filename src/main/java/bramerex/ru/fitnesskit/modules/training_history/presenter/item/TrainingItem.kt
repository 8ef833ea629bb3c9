/*
 * Row model for one training in the history list.
 */
package bramerex.ru.fitnesskit.modules.training_history.presenter.item

class TrainingItem (
    val name: String = "",
    val trainer: String = "",
    val isPersonal: Boolean = true
)
