package bramerex.ru.fitnesskit.modules.profile.account.model.interactor

/**
 * Loads the account summary and logs the user out; results arrive through AccountInteractorOutput.
 */
interface AccountInteractor {
    fun requestProfile()

    /**
     * Logs the user out.
     */
    fun exit()
}
