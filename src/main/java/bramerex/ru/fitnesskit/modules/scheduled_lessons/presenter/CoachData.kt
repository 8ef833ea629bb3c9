/*
 * Immutable coach details that each scheduled lesson carries and that get copied into list items.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter

class CoachData(
        val name: String,
        val lastName: String,
        val image: String,
        val crmId: String,
        val position: String,
        val phone: String
)
