/*
 * Sends the personal-training requests to the backend and reports each outcome to
 * interactorOutput. Every method reads the club id from the DB's selected club, builds a request
 * body and subscribes to a Retrofit observable. The work runs on a new thread and callbacks arrive
 * on the Android main thread. A stream failure calls error() on the output and then passes the
 * throwable to ErrorHandler. An appointment request instead turns HTTP status codes into separate
 * output callbacks.
 */
package bramerex.ru.fitnesskit.modules.personal_training.model.interactor

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import okhttp3.ResponseBody
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.ApplyForPersonalLessonRequestBody
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.BusyTime
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.GetBusyTimeRequestBody
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.GetCoachServicesRequestBody
import bramerex.ru.fitnesskit.modules.profile.account.model.entity.Service
import bramerex.ru.fitnesskit.network.ServiceFactory
import retrofit2.Response

class PersonalTrainingInteractorImpl (db: DB) : BaseInteractor<PersonalTrainingInteractorOutput>(db), PersonalTrainingInteractor {

    override fun requestCoachBusyTime(coachId: String, date: String) {
        // The club is read at call time, so each request targets whichever club is selected at
        // that moment.
        val clubId = db.selectedClub.club.id
        val dto = GetBusyTimeRequestBody(
            coachId, date, clubId
        )

        // subscribeOn starts a fresh thread for each call, and observeOn moves results to the main
        // thread so the output can update views.
        val observable: Observable<List<BusyTime>> = ServiceFactory.getPersonalTrainingApiService().getBusyTime(dto)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        // onNext passes the parsed list through unchanged, even when it is empty. onError tells
        // the output first, then lets ErrorHandler deal with the throwable.
        observable.subscribeBy(
            onError = {
                interactorOutput.error()
                ErrorHandler().handle(it)
            },
            onNext = { result ->
                interactorOutput.busyTimeReceived(result)
            }
        )
    }

    /**
     * Same flow as the busy-time request, but the result goes to servicesReceived.
     */
    override fun requestCoachServices(coachId: String) {
        val clubId = db.selectedClub.club.id
        val dto = GetCoachServicesRequestBody(
            coachId, clubId
        )

        val observable: Observable<List<Service>> = ServiceFactory.getPersonalTrainingApiService().getCoachServices(dto)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeBy(
            onError = {
                interactorOutput.error()
                ErrorHandler().handle(it)
            },
            onNext = { result ->
                interactorOutput.servicesReceived(result)
            }
        )
    }

    /**
     * Sends the request to the for-approval endpoint. Because the stream carries the raw Response,
     * only transport or parsing failures reach onError, and every server status lands in onNext.
     */
    override fun applyForPersonalLesson(serviceId: String, coachId: String, dateTime: String) {
        val clubId = db.selectedClub.club.id
        val dto = ApplyForPersonalLessonRequestBody(
            serviceId, coachId,  dateTime, clubId
        )

        val observable: Observable<Response<ResponseBody>> = ServiceFactory.getPersonalTrainingApiService().setAppointmentForApproval(dto)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeBy(
            onError = {
                interactorOutput.error()
                ErrorHandler().handle(it)
            },
            onNext = { result ->
                when (result.code()) {
                    // A status of 200 counts as success, and the response body is not read.
                    HTTP_OK -> {
                        interactorOutput.successApplyForPersonalLesson()
                    }

                    // For example, a 402 reply calls errorPaymentRequired and nothing else, with
                    // no ErrorHandler call.
                    HTTP_PAYMENT_REQUIRED -> {
                        interactorOutput.errorPaymentRequired()
                    }

                    // A 409 reply maps to errorConflict.
                    HTTP_CONFLICT -> {
                        interactorOutput.errorConflict()
                    }

                    // A 406 reply maps to errorNoReasonToCreateAppointment.
                    HTTP_NOT_ACCEPTABLE -> {
                        interactorOutput.errorNoReasonToCreateAppointment()
                    }

                    else -> {
                        // Any other status, such as 201 or 500, gets the generic error without
                        // going through ErrorHandler.
                        interactorOutput.error()
                    }
                }
            }
        )
    }

    /**
     * HTTP status values that are compared with result.code() in the appointment handler.
     */
    companion object {
        private const val HTTP_OK =  200
        private const val HTTP_NOT_AUTHORIZED = 401
        private const val HTTP_PAYMENT_REQUIRED = 402
        private const val HTTP_FORBIDDEN = 403
        private const val HTTP_NOT_FOUND = 404
        private const val HTTP_CONFLICT = 409
        private const val HTTP_LESSON_NOT_AVAILABLE = 412
        private const val HTTP_NOT_ACCEPTABLE = 406
    }
}
