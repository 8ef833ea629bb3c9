package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor

interface ScheduledLessonsInteractor {

    fun requestLessons()

    /**
     * Cancels an approved appointment.
     */
    fun cancelAppointment(appointmentId: String)

    /**
     * Withdraws a personal lesson request that is still awaiting approval.
     */
    fun cancelNotApprovedAppointment(appointmentId: String)
}
