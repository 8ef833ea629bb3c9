package bramerex.ru.fitnesskit.modules.profile.login.model.entity

/**
 * Login response body; the user is null when the server sends none.
 */
class SmsLoginResponse(private val user: UserDto? = null) {
    /**
     * Java-style getter over the private property; it may return null.
     */
    fun getUser(): UserDto? = user
}
