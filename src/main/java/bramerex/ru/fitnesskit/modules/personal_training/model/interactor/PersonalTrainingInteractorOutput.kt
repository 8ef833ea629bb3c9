/*
 * Callbacks that the interactor calls on the main thread. Lists and success each have their own
 * method, as do three appointment failure statuses. Every other failure goes to error().
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.interactor

import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service

interface PersonalTrainingInteractorOutput {

    fun busyTimeReceived(data: List<BusyTime>)

    fun servicesReceived(services: List<Service>)

    fun successApplyForPersonalLesson()

    fun errorConflict()

    fun errorNoReasonToCreateAppointment()

    fun errorPaymentRequired()

    fun error()

}
