/*
 * Connects the account view, the interactor and the router. requestProfile shows a progress bar
 * and asks the interactor, which calls receiveAccountData back. That hides the bar and shows the
 * list built by the mapper. Click handlers open other screens through the router. Exit logs out,
 * clears the back stack and opens the more screen.
 */
package bramerex.ru.fitnesskit.modules.profile.account.presenter

import androidx.fragment.app.FragmentManager

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.account.AccountSettings
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractor
import bramerex.ru.fitnesskit.modules.profile.account.model.interactor.AccountInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.account.presenter.item.DepositItem
import bramerex.ru.fitnesskit.modules.profile.account.router.AccountRouter
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountView

class AccountPresenterImpl(interactor: AccountInteractor,
                           private val userDataProfileMapper: UserDataProfileMapper,
                           private val router: AccountRouter)
    : BasePresenter<AccountView, AccountInteractor>(interactor), AccountPresenter, AccountInteractorOutput {

    override fun requestProfile() {
        // view is nullable, so the calls are skipped when no view is attached.
        view?.showProgressBar()
        interactor.requestProfile()
    }

    override fun changeProfileClicked() {
        router.openChangeProfile()
    }

    override fun receiveAccountData(data: AccountData) {
        view?.hideProgressBar()
        view?.showAccountData(userDataProfileMapper.map(data))
    }

    override fun membershipClicked(id: String) {
        // When the AccountSettings flag is off, membership clicks do nothing.
        if (AccountSettings.IS_MEMBERSHIP_DETAIL_AVAILABLE) {
            router.openMembership(id)
        }
    }

    override fun depositClicked(depositItem: DepositItem) {
        router.openDepositDetails(depositItem.id, depositItem.name, depositItem.amount, depositItem.bonus)
    }

    override fun exitClicked(fm: FragmentManager) {
        // Logout runs before any navigation.
        interactor.exit()
        // The entry count is read once, and one pop is requested per entry. Because
        // FragmentManager pops asynchronously, the count does not shrink during the loop.
        for (i in 0 until fm.backStackEntryCount) {
            fm.popBackStack()
        }
        router.openMoreFragment()
    }

    override fun commonDebtClicked() {
        router.openDebtsFragment()
    }
}
