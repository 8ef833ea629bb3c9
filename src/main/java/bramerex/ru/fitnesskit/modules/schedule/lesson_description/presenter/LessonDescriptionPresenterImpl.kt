/*
 * Drives a lesson description screen by turning view actions into calls on the lesson interactor,
 * the team interactor and the router, and by receiving their results through the two output
 * interfaces. requestData starts the flow: it loads coaches from the database and, for an
 * authenticated user, asks for the record status. receivedLessonStatus then requests availability,
 * and receivedLessonAvailable picks the appointment button. The latest status and availability
 * replies are kept in fields, and the subscribe, buy and error-detail taps do nothing until
 * availability has arrived.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.presenter

import android.util.Log
import com.yandex.metrica.YandexMetrica
import bramerex.ru.fitnesskit.app.analytics.MetricaEvent
import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.LessonDescriptionSettings
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractor
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor.LessonDescriptionInteractorOutput
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.router.LessonDescriptionRouter
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionView
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput
import bramerex.ru.fitnesskit.modules.team.team.presenter.CoachData
import bramerex.ru.fitnesskit.user.User

class LessonDescriptionPresenterImpl(
        interactor: LessonDescriptionInteractor,
        private val router: LessonDescriptionRouter,
        private val teamInteractor: TeamInteractor)
    : BasePresenter<LessonDescriptionView, LessonDescriptionInteractor>(interactor),
        LessonDescriptionPresenter, LessonDescriptionInteractorOutput, TeamInteractorOutput {
    /**
     * Last availability reply; subscribeClicked (for a signed-in user), buyClicked and
     * showFullError act only once it is set.
     */
    private var lessonAvailableInfo: LessonAvailable? = null
    private var coachData: CoachData? = null
    /**
     * Last record status; while its entry is true, receivedLessonAvailable leaves the appointment
     * button as it is.
     */
    var lessonStatus: LessonStatus? = null


    /**
     * A match in the database list enables the coach item at once; otherwise the team is fetched
     * from the backend, and that list is checked again in receiveCoachesDataFromBackend.
     */
    override fun receiveCoachesData(coaches: List<CoachData>?) {
        coachData = extractCoach(coaches)
        if (coachData != null) {
            view?.coachItemEnable(true)
            return
        }
        teamInteractor.requestTeamFromBackend()
    }

    /**
     * The second attempt decides the item either way: it is enabled only if the backend list holds
     * the coach.
     */
    override fun receiveCoachesDataFromBackend(coaches: List<CoachData>?) {
        coachData = extractCoach(coaches)
        view?.coachItemEnable(coachData != null)
    }

    /**
     * Returns the first coach whose non-empty id equals the view's coach id. It returns null for a
     * null list, for no match, or when no view is attached.
     */
    private fun extractCoach(coaches: List<CoachData>?): CoachData? {
        coaches ?: return null
        for (coach in coaches) {
            if (coach.coachId.isNotEmpty() && coach.coachId == view?.getCoachId()) {
                return coach
            }
        }
        return null
    }

    /**
     * Does nothing until a coach has been matched.
     */
    override fun coachItemClicked() {
        val coachData = this.coachData ?: return
        router.openCoach(coachData)
    }

    /**
     * The alert names the lesson, using an empty name if the view is gone, then the screen
     * switches to the record info.
     */
    override fun applyGroupLessonSuccess() {
        YandexMetrica.reportEvent(MetricaEvent.USER_APPLIED_ON_GROUP_LESSON)
        view?.hideProgressBar()
        val lessonName = view?.getLessonData()?.name ?: ""
        view?.showAlert("", """Вы успешно записаны на занятие $lessonName""")
        view?.showRecordInfo()
    }

    override fun error() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    /**
     * Unlike error, this only stops the progress bar and shows no message.
     */
    override fun lightError() {
        view?.hideProgressBar()
    }

    override fun applyError() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
    }

    override fun availableSlotsFinishedError() {
        view?.hideProgressBar()
        view?.showAlert("", """К сожалению, не осталось свободных мест""")
    }

    /**
     * Clearing the status lets the availability reply requested below redraw the appointment
     * button instead of returning early.
     */
    override fun lessonCancelled() {
        view?.hideProgressBar()
        view?.showAlert("", """Вы успешно отменили занятие""")
        lessonStatus = null
        view?.showAppointmentButtonDisabled()
        interactor.isLessonAvailable(view.getLessonData().appointmentId)
    }


    override fun lessonCancelError() {
        view?.hideProgressBar()
        view?.showAlert("", """Не удалось отменить занятие, пожалуйста, обратитесь к администратору""")
    }

    /**
     * Guests only get the enroll button, and no status or availability is requested for them.
     */
    override fun requestData() {
        teamInteractor.requestTeamFromDB()
        if (User.instance.isAuthenticated) {
            view.showAvailableSlotsLoadingAnimation()
            view.showAppointmentButtonDisabled()
            interactor.requestRecordStatus(view.getLessonData().appointmentId)
        } else {
            view.showAppointmentButton(LessonDescriptionSettings.ENROLL_LESSON)
        }
    }

    override fun receivedLessonAvailable(lessonAvailable: LessonAvailable) {
        view?.hideProgressBar()
        lessonAvailableInfo = lessonAvailable
        view ?: return

        // When both slot conditions hold, the timetable's own availability is shown last, over the
        // server's count.
        val lessonData = view.getLessonData()
        if (lessonAvailable.availableSlots != LessonAvailable.AVAILABILITY_UNLIMITED && lessonData.availability != TimeTableLessonData.AVAILABILITY_UNLIMITED) {
            view.showAvailableSlots(lessonAvailable.availableSlots)
        }
        if (lessonAvailable.availableSlots == LessonAvailable.AVAILABILITY_UNKNOWN && lessonData.availability != TimeTableLessonData.AVAILABILITY_UNLIMITED) {
            view.showAvailableSlots(lessonData.availability)
        }

        // An existing entry keeps the record info in place of any buy or enroll button.
        if (lessonStatus?.entry == true) return

        // The button is hidden only when the lesson is unlimited, free, and the server asks for
        // it.
        if (lessonData.availability == TimeTableLessonData.AVAILABILITY_UNLIMITED && !lessonData.pay && lessonAvailable.shouldHideAppointmentButton) {
            view.hideAppointmentButton()
            return
        }

        // For example, a price of 500 with 3 slots shows the payment button for 500. With 0 slots,
        // the no-slots text is shown whatever the price. Otherwise the enroll text appears, or the
        // server's error message if it is not empty.
        if (lessonAvailable.price > 0 && lessonAvailable.availableSlots != 0) {
            view.showPaymentButton(lessonAvailable.price)
        } else if (lessonAvailable.availableSlots == 0) {
            view.showAppointmentButton(LessonDescriptionSettings.NO_SLOTS_AVAILABLE)
        } else {
            val message = if (lessonAvailable.errorMessage.isNotEmpty()) lessonAvailable.errorMessage else LessonDescriptionSettings.ENROLL_LESSON
            view.showAppointmentButton(message)
        }

        // The button is drawn first and then disabled, so its text still shows.
        if (lessonAvailable.errorCode == LessonDescriptionSettings.LESSONS_FINISHED_ERROR_CODE) {
            view.showAppointmentButtonDisabled()
        }
    }

    override fun userNotauthorized() {
        view?.hideProgressBar()
        view?.showAppointmentButton(LessonDescriptionSettings.ENROLL_LESSON)
    }

    /**
     * The status is stored before availability is requested, so receivedLessonAvailable can see
     * the entry flag.
     */
    override fun receivedLessonStatus(lessonStatus: LessonStatus) {
        view?.hideProgressBar()
        this.lessonStatus = lessonStatus
        if (lessonStatus.entry) {
            view?.showRecordInfo()
        }
        // Availability is requested only while a view is attached.
        view?.let { interactor.isLessonAvailable(it.getLessonData().appointmentId) }
    }

    /**
     * Guests are sent to SMS login. For others, the server's access flag decides between enrolling
     * and showing its full error text.
     */
    override fun subscribeClicked() {
        if (!User.instance.isAuthenticated) {
            router.openSmsLogin()
            return
        }
        lessonAvailableInfo?.let {
            if (it.access) {
                subscribe()
            } else {
                showFullError()
            }
        }
    }

    override fun errorClicked() {
        showFullError()
    }

    /**
     * Shows the server's full error text, or the generic error message when that text is empty.
     */
    fun showFullError() {
        lessonAvailableInfo?.let {
            if (it.errorMessageFull.isEmpty()) {
                view.showCommonErrorMessage()
                return
            }
            view.showAlert("", it.errorMessageFull)
        }
    }

    /**
     * The progress bar shown here stays up until an output callback hides it.
     */
    fun subscribe() {
        view.showProgressBar()
        val lessonData = view.getLessonData()
        interactor.subscribe(lessonData.appointmentId, lessonData.serviceId)
    }

    /**
     * Builds a three-line text from the date, the time range and the trainer (empty when there is
     * none). It then opens pre-payment with the price from the availability reply, passing the
     * last two fields empty.
     */
    override fun buyClicked() {
        lessonAvailableInfo?.let {
            val lessonData = view.getLessonData()
            val trainerString = lessonData.trainer?.name ?: ""
            val description = """Дата         ${lessonData.date}
Время      ${lessonData.startTime} - ${lessonData.endTime}
Тренер     $trainerString"""
            Log.d("lessons", "item description = $description")
            router.openPrePayment(
                    PrePaymentData(
                            OperationType.GROUP_LESSON,
                            lessonData.name,
                            description,
                            lessonData.serviceId,
                            it.price,
                            "",
                            ""
                    )
            )
        }

    }

    /**
     * The progress bar stays up until lessonCancelled or lessonCancelError hides it.
     */
    override fun cancelClicked() {
        view.showProgressBar()
        interactor.cancelLessonRecord(view.getLessonData().appointmentId)
    }


}
