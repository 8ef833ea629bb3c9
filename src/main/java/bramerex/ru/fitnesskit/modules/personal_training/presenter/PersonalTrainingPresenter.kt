package bramerex.ru.fitnesskit.modules.personal_training.presenter

interface PersonalTrainingPresenter {

    fun requestData()

    /**
     * Busy time is asked per coach and per day.
     */
    fun requestCoachBusyTime(coachId: String, date: String)

    fun servicesClicked()

    fun serviceSelected(service: String)

    fun dateClicked()

    fun timeClicked()

    /**
     * Sends the request for the chosen service, date and time.
     */
    fun submitClicked()

    fun chatClicked()
}
