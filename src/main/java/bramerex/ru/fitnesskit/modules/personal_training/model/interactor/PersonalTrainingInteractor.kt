/*
 * Contract for starting the screen's three requests. Nothing is returned; results come back
 * through the output interface.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.interactor

interface PersonalTrainingInteractor {

    fun requestCoachBusyTime(coachId: String, date: String)

    fun requestCoachServices(coachId: String)

    fun applyForPersonalLesson(serviceId: String, coachId: String, dateTime: String)

}
