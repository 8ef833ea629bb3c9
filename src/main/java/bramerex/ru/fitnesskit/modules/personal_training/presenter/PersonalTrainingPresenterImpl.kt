/*
 * Drives a screen for booking a personal training with one coach. requestData asks the interactor
 * for the coach's services, and servicesReceived caches them and builds the screen items. Picking
 * a date stores it and requests busy times, which are pushed into the time picker item after being
 * widened by the chosen service's duration. Submitting reads the picked service, date and time
 * back from the view's items, and each interactor callback hides the progress bar before showing
 * its result. The services cache and pickedDate are shared across these calls, so services must
 * arrive before a selection can be matched to an id or duration.
 */
package bramerex.ru.fitnesskit.modules.personal_training.presenter

import com.yandex.metrica.YandexMetrica
import java.util.Calendar
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.chat.chat_room.presenter.UserProfileData
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractor
import bramerex.ru.fitnesskit.modules.chat.chat_room_id.model.interactor.ChatRoomIdInteractorOutput
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractor
import bramerex.ru.fitnesskit.modules.personal_training.model.interactor.PersonalTrainingInteractorOutput
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.DateTitleValueItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.PersonalTrainingUIItemCreator
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.ServicesTitleValueItem
import bramerex.ru.fitnesskit.modules.personal_training.presenter.item.TimePickerItem
import bramerex.ru.fitnesskit.modules.personal_training.router.PersonalTrainingRouter
import bramerex.ru.fitnesskit.modules.personal_training.view.PersonalTrainingView
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.user.User
import bramerex.ru.fitnesskit.util.TimeFormatter

class PersonalTrainingPresenterImpl(
    interactor: PersonalTrainingInteractor,
    private val chatRoomIdInteractor: ChatRoomIdInteractor,
    private val uiItemCreator: PersonalTrainingUIItemCreator,
    private val router: PersonalTrainingRouter
) : BasePresenter<PersonalTrainingView, PersonalTrainingInteractor>(interactor), PersonalTrainingPresenter,
    PersonalTrainingInteractorOutput,
    ChatRoomIdInteractorOutput {

    companion object {
        /**
         * Step in minutes subtracted from a service duration before busy starts are moved earlier;
         * a 60-minute service moves each start 45 minutes back.
         */
        const val BUSY_TIME_STEP = 15
    }

    /**
     * Replaced whole on each servicesReceived; the selected service name is matched against it to
     * recover the id and duration.
     */
    var services: MutableList<Service> = mutableListOf()
    /**
     * Raw busy times as received, kept so a new service choice can recompute the picker without
     * another request.
     */
    var busyTimes: MutableList<BusyTime> = mutableListOf()
    /**
     * Stays empty until requestCoachBusyTime runs; submitClicked prefixes it to the selected time.
     */
    private var pickedDate = ""

    override fun requestData() {
        view.showProgressBar()
        interactor.requestCoachServices(view.getCoachId())
    }

    override fun requestCoachBusyTime(coachId: String, date: String) {
        // Stored before the request is sent, so it keeps this date even if the request fails.
        pickedDate = date
        view.showProgressBar()
        interactor.requestCoachBusyTime(view.getCoachId(), date)
    }

    override fun servicesClicked() {
        view.showServicesPicker(services)
    }

    override fun serviceSelected(service: String) {
        // The view's item list is edited in place and then shown again as a whole.
        val data = view.getData()
        (data.firstOrNull { it is ServicesTitleValueItem } as? ServicesTitleValueItem)?.apply {
            this.value = service
            view.showInfo(data)
        }

        (data.firstOrNull { it is TimePickerItem } as? TimePickerItem)?.let {
            // Widened busy times depend on the selected service's duration, so they are recomputed
            // from the cached raw list, and only when a time picker exists.
            updateBusyTimes(busyTimes)
        }
    }

    override fun dateClicked() {
        view.showDatePicker()
    }

    override fun timeClicked() {
    }

    override fun submitClicked() {
        if (User.instance.isAuthenticated().not()) {
            router.openSmsLogin()
            return
        }
        val selectedService = getSelectedService()
        val selectedDate = getSelectedDate()
        val selectedTime = view.getSelectedTime()
        // If any of the three is empty, no request is made and an alert is shown instead.
        if (selectedService.isNotEmpty() && selectedDate.isNotEmpty() && selectedTime.isNotEmpty()) {
            view.showProgressBar()
            // A selected name that matches no cached service gives an empty id.
            val serviceId = services.firstOrNull { it.name == selectedService }?.id ?: ""
            val coachId = view.getCoachId()
            // Date and time are joined with one space, so the result's format follows the picker
            // date and the view's time string.
            val startTime = pickedDate + " " + selectedTime

            interactor.applyForPersonalLesson(serviceId, coachId, startTime)
        } else {
            view.showAlert("", "Пожалуйста. заполните все поля")
        }
    }

    private fun getSelectedDate(): String {
        return (view.getData().firstOrNull { it is DateTitleValueItem } as? DateTitleValueItem)?.value ?: ""
    }

    private fun getSelectedService(): String {
        return (view.getData().firstOrNull { it is ServicesTitleValueItem } as? ServicesTitleValueItem)?.value ?: ""
    }

    override fun chatClicked() {
        view.showProgressBar()
        chatRoomIdInteractor.requestChatRoomId(view.getCoachId())
    }

    override fun getChatRoomSuccess(roomId: Int, user: UserProfileData) {
        view?.hideProgressBar()
        // Trimming removes the stray space when either name part is blank.
        router.openChat(roomId, "${user.userName} ${user.lastName}".trim())
    }

    override fun servicesReceived(services: List<Service>) {
        this.services.clear()
        this.services.addAll(services)
        // The items are built from the incoming list and replace everything the view showed.
        view?.showInfo(uiItemCreator.create(services))
        view?.hideProgressBar()
    }

    override fun busyTimeReceived(data: List<BusyTime>) {
        this.busyTimes.clear()
        this.busyTimes.addAll(data)
        updateBusyTimes(data)
    }

    fun updateBusyTimes(data: List<BusyTime>) {
        val viewData = view?.getData()
        // The picker is found by type; without one, the list is shown again unchanged.
        val timePickerItem = viewData?.firstOrNull { it is TimePickerItem } as? TimePickerItem
        timePickerItem?.busyTimes = prepareBusyTimes(data)
        view?.showInfo(viewData ?: emptyList())
        view?.hideProgressBar()
    }

    // Moves each busy start earlier by the service duration minus one step, unless that crosses into another day.
    private fun extendBusyTimeFromStart(duration: Int, busyTimes: List<BusyTime>): List<BusyTime> {
        // Worked case: duration 60 gives 45, so a slot starting 10:00 becomes 9:15.
        val durationStep = duration - BUSY_TIME_STEP

        return busyTimes.map { originBusyTime ->
            val busyTime = originBusyTime.copy()

            // A start time that fails to parse stays as it was on the copy.
            val timeDate = TimeFormatter.parse(busyTime.startTime)
            val calendar = Calendar.getInstance()
            timeDate?.let {
                calendar.time = it
                // Comparing day of month before and after the shift keeps a slot at 0:30 unchanged
                // when a 45-minute shift would cross midnight.
                val dayBefore = calendar.get(Calendar.DAY_OF_MONTH)
                calendar.add(Calendar.MINUTE, -durationStep)
                val dayAfter = calendar.get(Calendar.DAY_OF_MONTH)
                if (dayBefore == dayAfter) {
                    busyTime.startTime = TimeFormatter.format(calendar.time)
                }
            }

            busyTime
        }
    }

    /**
     * With no selected service, or a name that matches no cached service, busy times pass through
     * unshifted.
     */
    private fun prepareBusyTimes(data: List<BusyTime>): List<BusyTime> {
        val selectedService = getSelectedServiceName()
        val service = services.firstOrNull { it.name == selectedService }
        return if (service != null) {
            extendBusyTimeFromStart(service.duration, data.toList())
        } else {
            data.toList()
        }
    }

    /**
     * Reads the same item as getSelectedService, at the moment of the call.
     */
    private fun getSelectedServiceName(): String {
        return (view.getData().firstOrNull { it is ServicesTitleValueItem } as? ServicesTitleValueItem)?.value ?: ""
    }

    /**
     * Each failure callback hides the progress bar and then shows its own alert.
     */
    override fun errorConflict() {
        view?.hideProgressBar()
        view?.showAlert("", "Не удалось оставить заявку. Тренер занят в это время")
    }

    override fun errorPaymentRequired() {
        view?.hideProgressBar()
        view?.showAlert("", "Не удалось записаться на тренировку. Необходимо для начала её оплатить")
    }

    override fun errorNoReasonToCreateAppointment() {
        view?.hideProgressBar()
        view.showAlert(
            "",
            "Для записи на персональную тренировку необходимо приобрести соответствующую услугу или их пакет. " +
                "Для этого вернитесь на экран описания тренера и нажмите «Услуги»."
        )
    }

    override fun successApplyForPersonalLesson() {
        // The analytics event is reported only on a successful application.
        YandexMetrica.reportEvent(MetricaEvent.USER_APPLIED_ON_PERSONAL_LESSON)
        view?.hideProgressBar()
        // The service name is read from the view when the callback runs, not when the application
        // was sent.
        view?.showAlert(
            "",
            "Заявка на ${getSelectedServiceName()} принята. Статус и управление заявкой доступны в разделе Мои тренировки"
        )
    }

    override fun error() {
        view?.hideProgressBar()
        view?.showAlert("", "Не удалось выполнить действие. Пожалуйста, попробуйте позднее")
    }

    /**
     * Ends the chat flow that chatClicked started when the coach has no user record.
     */
    override fun getChatErrorUserNotFound() {
        view?.hideProgressBar()
        view?.showAlert("", "Тренер пока не использует мобильное приложение")
    }
}
