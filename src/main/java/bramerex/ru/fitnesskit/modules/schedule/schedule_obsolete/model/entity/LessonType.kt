/*
 * Maps each kind of lesson to the integer code stored in Lesson.type: GROUP is 0, MARTIAL_ART is 1
 * and SECTION is 2.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.model.entity

enum class LessonType(val type: Int) {
    GROUP(0), MARTIAL_ART(1), SECTION(2)
}
