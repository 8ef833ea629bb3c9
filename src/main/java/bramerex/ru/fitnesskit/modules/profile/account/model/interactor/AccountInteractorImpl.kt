/*
 * Loads the account profile from the remote account service and passes it to the interactor
 * output, taking the user part from the shared User instance and the club selected in db. The
 * request is subscribed on a new thread, and its result is delivered on the main thread. On
 * success, the response lists and the summed debt are passed on. On failure, the error goes to
 * ErrorHandler, but the user data is still delivered with empty lists and zero debt. exit clears
 * the authenticated flag on the shared User and then calls db.persistUser.
 */
package bramerex.ru.fitnesskit.modules.profile.account.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.profile.account.presenter.AccountData
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData
import bramerex.ru.fitnesskit.network.ServiceFactory
import bramerex.ru.fitnesskit.user.User

class AccountInteractorImpl(db: DB) : BaseInteractor<AccountInteractorOutput>(db), AccountInteractor {
    override fun requestProfile() {
        requestFullProfileData()
    }

    /**
     * Rebuilt on each delivery from the current User instance and db.selectedClub. It passes
     * false, an empty byte array and a fixed string literal, and fills the other fields from the
     * user and the club name.
     */
    private fun getUser(): UserData {
        val user = User.getInstance()
        val club = db.selectedClub.club
        return with(user) {
            UserData(false,
                    ByteArray(0),
                    imageURL,
                    name,
                    lastName,
                    "Мужской",
                    email,
                    birthDate,
                    club.name)
        }
    }

    /**
     * Debt is the sum of each debt's cost, starting from 0f. For example, costs 100 and 250.5 give
     * 350.5, and no debts give 0.
     */
    private fun requestFullProfileData() {
        ServiceFactory.getAccountApiService()
                .getFullProfile()
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            // Still show the profile, with empty account sections
                            interactorOutput.receiveAccountData(AccountData(
                                    getUser(),
                                    emptyList(),
                                    emptyList(),
                                    emptyList(),
                                    emptyList(),
                                    0f))
                        },
                        onNext = { response ->
                            interactorOutput.receiveAccountData(AccountData(
                                    getUser(),
                                    response.deposits,
                                    response.memberships,
                                    response.packages,
                                    response.services,
                                    response.debts.fold(0f) { acc, debt -> acc + debt.cost }))
                        }
                )
    }

    /**
     * The flag is changed before persistUser is called, so that call sees the cleared value.
     */
    override fun exit() {
        User.getInstance().isAuthenticated = false
        db.persistUser()
    }
}
