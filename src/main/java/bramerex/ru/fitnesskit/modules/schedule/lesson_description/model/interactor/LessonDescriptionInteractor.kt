package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor

/**
 * Each call is fire-and-forget; results arrive asynchronously through
 * LessonDescriptionInteractorOutput on the main thread.
 */
interface LessonDescriptionInteractor {
    /**
     * Request subscribe to group lesson
     * @param appointmentId: String - appointment schedule id
     * @param serviceId: String - service schedule id
     */
    fun subscribe(appointmentId: String, serviceId: String)

    /**
     * Requests subscribe status
     * @param appointmentId: String - Appointment schedule id
     */
    fun requestRecordStatus(appointmentId: String)

    /**
     * Checks if lesson can be selected
     * @param appointmentId: String
     */
    fun isLessonAvailable(appointmentId: String)

    /**
     * Cancel lesson record
     * @param appointmentId String - identification of appointment
     */
    fun cancelLessonRecord(appointmentId: String)
}
