/*
 * Turns training records into a flat list of row items of mixed types.
 */
package bramerex.ru.fitnesskit.modules.training_history.presenter

interface TrainingHistoryUIMapper {
    fun map(from: List<TrainingData>): List<Any>
}
