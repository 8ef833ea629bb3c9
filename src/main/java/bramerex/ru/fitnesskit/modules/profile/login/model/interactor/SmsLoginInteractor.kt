/*
 * Contract for the SMS login model: request a code, check a code, or check it against the selected
 * club. Results go to an SmsLoginInteractorOutput, and the database is passed on to the base
 * interactor.
 */
package bramerex.ru.fitnesskit.modules.profile.login.model.interactor

import android.content.Context
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

abstract class SmsLoginInteractor(db: DB?) : BaseInteractor<SmsLoginInteractorOutput>(db) {
    abstract fun requestSmsCode(phone: String)
    abstract fun checkSmsCode(phone: String, code: String, context: Context)
    abstract fun checkSmsCodeForClub(phone: String, code: String)
}
