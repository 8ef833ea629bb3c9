/*
 * Callbacks through which the interactor reports code-request and login results to the presenter.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.interactor

interface SmsLoginInteractorOutput {
    fun successRequestSmsCode()
    fun errorRequestSmsCode()
    fun successLogin()
    fun wrongSmsCode()
    fun networkError()
}
