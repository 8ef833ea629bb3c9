/*
 * Calls the scheduled lessons API service and reports results through interactorOutput, which is
 * inherited from BaseInteractor. Each request runs on a new thread and is observed on the Android
 * main thread, so every output callback arrives on the main thread. Loading converts each network
 * lesson into ScheduledLessonData with nested CoachData. Both cancel calls wrap the appointment id
 * in a CancelLessonDto and turn the reply into cancelSuccess or cancelError. The subscriptions
 * returned by subscribeBy are discarded, which is why each method suppresses the CheckResult lint
 * warning.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons.model.interactor

import android.annotation.SuppressLint

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.scheduled_lessons.model.entity.CancelLessonDto
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.CoachData
import bramerex.ru.fitnesskit.modules.scheduled_lessons.presenter.ScheduledLessonData
import bramerex.ru.fitnesskit.network.ServiceFactory

class ScheduledLessonsInteractorImpl(db: DB) : BaseInteractor<ScheduledLessonsInteractorOutput>(db),
        ScheduledLessonsInteractor {

    companion object {
        /**
         * Only an exact 200 counts as a successful cancellation; a 201 or 204 still goes to
         * cancelError.
         */
        private const val HTTP_OK = 200
    }

    @SuppressLint("CheckResult")
    override fun requestLessons() {
        // The map step comes after observeOn, so the list conversion also runs on the main thread.
        // On failure the error handler runs and the output gets an empty list, so receiveLessons
        // is called on both paths.
        ServiceFactory
                .getScheduledLessonsApiService()
                .getScheduledLessons()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    it.map {
                        // Fields are copied across one by one; availability comes from the
                        // available_slots JSON field.
                        ScheduledLessonData(
                                it.name,
                                it.date,
                                it.startTime,
                                it.endTime,
                                it.appointmentId,
                                it.place,
                                it.isApproved,
                                CoachData(it.coach.name, it.coach.lastName, it.coach.image, it.coach.crmId,
                                        it.coach.position, it.coach.phone),
                                it.type,
                                it.color,
                                it.description,
                                it.availability
                        )
                    }
                }
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receiveLessons(emptyList())
                        },
                        onNext = {
                            interactorOutput.receiveLessons(it)
                        }
                )
    }

    @SuppressLint("CheckResult")
    override fun cancelNotApprovedAppointment(appointmentId: String) {
        // The DTO sends the id under the JSON name appointment_id.
        val cancelLessonDto = CancelLessonDto(appointmentId)

        ServiceFactory
                .getScheduledLessonsApiService()
                .cancelNotApprovedLesson(cancelLessonDto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            interactorOutput.cancelError()
                            ErrorHandler().handle(it)
                        },
                        onNext = {
                            when (it.code()) {
                                // Replies reach onNext whatever their status, so the code is
                                // checked here. Failures that throw go to onError, which reports
                                // cancelError before the error handler runs.
                                HTTP_OK -> interactorOutput.cancelSuccess()
                                else -> interactorOutput.cancelError()
                            }
                        }
                )
    }

    /**
     * Same flow as cancelNotApprovedAppointment, but it calls the cancelLesson endpoint. Both
     * methods use the same cancelSuccess and cancelError callbacks, so the output cannot tell
     * which request finished.
     */
    @SuppressLint("CheckResult")
    override fun cancelAppointment(appointmentId: String) {
        val cancelLessonDto = CancelLessonDto(appointmentId)

        ServiceFactory
                .getScheduledLessonsApiService()
                .cancelLesson(cancelLessonDto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            interactorOutput.cancelError()
                            ErrorHandler().handle(it)
                        },
                        onNext = {
                            when (it.code()) {
                                // Here too, 200 is the only code treated as success.
                                HTTP_OK -> interactorOutput.cancelSuccess()
                                else -> interactorOutput.cancelError()
                            }
                        }
                )
    }
}
