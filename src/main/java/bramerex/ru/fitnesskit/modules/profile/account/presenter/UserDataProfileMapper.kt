package bramerex.ru.fitnesskit.modules.profile.account.presenter

/**
 * Turns the account data into the rows of the account screen.
 */
interface UserDataProfileMapper {
    /**
     * Rows are Any, so different row kinds share one list.
     */
    fun map(from: AccountData): List<Any>
}
