/*
 * Sends a freeze request for a membership and reports the outcome through the interactorOutput
 * supplied by BaseInteractor. The presenter implements that output, so its success and error
 * callbacks are driven from here.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.freeze2.model.entity.FreezeBody
import bramerex.ru.fitnesskit.network.ServiceFactory

class Freeze2InteractorImpl(db: DB) : BaseInteractor<Freeze2InteractorOutput>(db), Freeze2Interactor {

    override fun freeze(membershipId: String, count: Int) {
        // The network call runs on a new thread, and results come back on the Android main thread
        // so the callbacks can update views. An error goes to ErrorHandler before errorFreeze is
        // reported, and each emitted item reports successFreeze.
        ServiceFactory.getFreezeApiService().freezeMemebership(FreezeBody(membershipId, count))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.errorFreeze()
                        },
                        onNext = { interactorOutput.successFreeze() }
                )
    }
}
