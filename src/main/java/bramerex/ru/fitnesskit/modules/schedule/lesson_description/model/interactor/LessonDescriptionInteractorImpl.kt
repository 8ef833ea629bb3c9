/*
 * Sends the lesson-description API requests for booking, record status, availability and
 * cancelling, and turns each reply into one call on the inherited interactorOutput. Every request
 * runs on a new thread and is observed on the Android main thread, so output callbacks arrive
 * there. Replies are sorted by HTTP status code against the companion constants, while transport
 * failures go to onError, where a fresh ErrorHandler logs them.
 */
package bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.app.dagger.Settings
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.ApplyForGroupLessonDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.dto.LessonAvailableRequestDto
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonAvailable
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.model.entity.LessonStatus
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

/**
 * The condition is shared state: only the booking and cancel paths touch it, and only after a 200
 * reply.
 */
class LessonDescriptionInteractorImpl(db: DB, private val condition: ScheduleLoadingCondition) :
    BaseInteractor<LessonDescriptionInteractorOutput>(db), LessonDescriptionInteractor {

    override fun subscribe(appointmentId: String, serviceId: String) {
        ServiceFactory.getLessonDescriptionApiService().applyForGroupLesson(
            ApplyForGroupLessonDto(appointmentId, serviceId)
        ).subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ErrorHandler().handle(it)
                    interactorOutput.error()
                }, onNext = {
                    when (it.code()) {
                        // Each status code maps to one output call: for example, 406 means no
                        // slots are left, and any unlisted code such as 500 falls to error().
                        HTTP_FORBIDDEN -> interactorOutput.applyError()
                        HTTP_OK -> {
                            interactorOutput.applyGroupLessonSuccess()
                            // Runs after the success callback, so the schedule-loading condition
                            // is reset only once the booking is confirmed.
                            condition.cleanAllLastScheduleLoadingDate()
                        }
                        HTTP_NOT_ACCEPTABLE -> interactorOutput.availableSlotsFinishedError()
                        else -> interactorOutput.error()
                    }
                }
            )
    }

    /**
     * Network failures here report lightError() rather than error(), unlike booking and
     * cancelling.
     */
    override fun requestRecordStatus(appointmentId: String) {
        ServiceFactory.getLessonDescriptionApiService().getRecordStatus(
            ApplyForGroupLessonDto(appointmentId)
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                ErrorHandler().handle(it)
                interactorOutput.lightError()
            }, onNext = {
                when (it.code()) {

                    // A 200 reply with an empty body is treated as not recorded, so the output
                    // always receives a status.
                    HTTP_OK -> interactorOutput.receivedLessonStatus(it.body() ?: LessonStatus(false))

                    // On 401 the output is told first, then the singleton user is marked
                    // unauthenticated and saved through db.
                    HTTP_NOT_AUTHORIZED -> {
                        interactorOutput.userNotauthorized()
                        User.getInstance().isAuthenticated = false
                        db.persistUser()
                    }
                    else -> {
                        // Any other code, for example 500, is logged as "Unknown error: 500" and
                        // also ends in lightError().
                        ErrorHandler().handle("Unknown error: ${it.code()}")
                        interactorOutput.lightError()
                    }
                }
            })
    }

    /**
     * Always answers with exactly one receivedLessonAvailable call: on failure it sends
     * LessonAvailable.EMPTY before logging.
     */
    override fun isLessonAvailable(appointmentId: String) {
        // Null reply fields get defaults: availableSlots becomes AVAILABILITY_UNKNOWN (-2),
        // errorCode becomes 0, errorMessage becomes empty and errorMessageFull becomes the common
        // message, while the other fields are copied.
        ServiceFactory.getLessonDescriptionApiService()
            .lessonAvailable(LessonAvailableRequestDto(appointmentId))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                interactorOutput.receivedLessonAvailable(LessonAvailable.EMPTY)
                ErrorHandler().handle(it)
            }, onNext = {
                interactorOutput.receivedLessonAvailable(
                    LessonAvailable(
                        access = it.access,
                        price = it.price,
                        availableSlots = it.availableSlots ?: LessonAvailable.AVAILABILITY_UNKNOWN,
                        it.errorCode ?: 0,
                        it.errorMessage ?: "",
                        it.errorMessageFull ?: Settings.COMMON_ERROR_MESSAGE,
                        it.shouldHideAppointmentButton
                    )
                )
            })
    }

    override fun cancelLessonRecord(appointmentId: String) {
        ServiceFactory.getLessonDescriptionApiService().cancelLesson(
            ApplyForGroupLessonDto(appointmentId)
        )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onError = {
                interactorOutput.error()
                ErrorHandler().handle(it)
            }, onNext = {
                when (it.code()) {
                    HTTP_OK -> {
                        interactorOutput.lessonCancelled()
                        condition.cleanAllLastScheduleLoadingDate()
                    }
                    // 404, 403 and 402 all share lessonCancelError(), and any other non-200 code
                    // goes to error().
                    HTTP_NOT_FOUND,
                    HTTP_FORBIDDEN,
                    HTTP_PAYMENT_REQUIRED -> interactorOutput.lessonCancelError()
                    else -> interactorOutput.error()
                }
            })
    }

    companion object {
        private const val HTTP_NOT_AUTHORIZED = 401
        private const val HTTP_PAYMENT_REQUIRED = 402
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_NOT_ACCEPTABLE = 406
        private const val HTTP_OK = 200
    }
}
