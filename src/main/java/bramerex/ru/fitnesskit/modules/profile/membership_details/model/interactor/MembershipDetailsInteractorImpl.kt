/*
 * Loads one membership's details from the network API and hands the outcome to the interactor
 * output inherited from BaseInteractor. The id is wrapped in an IdBody. The request runs on a new
 * thread and is observed on the Android main thread, so the output callbacks can update views
 * directly.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.membership_details.model.entity.IdBody
import bramerex.ru.fitnesskit.network.ServiceFactory

class MembershipDetailsInteractorImpl(db: DB) : BaseInteractor<MembershipDetailsInteractorOutput>(db),
    MembershipDetailsInteractor {

    /**
     * A failure first goes to ErrorHandler and is then reported through receiveError. Every
     * emitted detail goes to receiveData.
     */
    override fun requestMembershipDetail(id: String) {
        ServiceFactory.getMembershipDetailApiService()
            .getMembershipDetail(IdBody(id))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    ErrorHandler().handle(it)
                    interactorOutput.receiveError()
                },
                onNext = { interactorOutput.receiveData(it) }
            )
    }
}
