/*
 * Immutable statistic item holding its percent both as display text and as a Float.
 */
package bramerex.ru.fitnesskit.ui.components.items

class StatisticsItem(
    val name: String,
    val description: String,
    val percent: String,
    val percentValue: Float
)
