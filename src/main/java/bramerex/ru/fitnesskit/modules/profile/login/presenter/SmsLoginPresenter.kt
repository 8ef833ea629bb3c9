package bramerex.ru.fitnesskit.modules.profile.login.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractor
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginView

/**
 * Интерфейс презентера модуля
 * 1. Задает сигнатуру события, которые вызывает вью
 */

abstract class SmsLoginPresenter(
    interactor: SmsLoginInteractor
) : BasePresenter<SmsLoginView, SmsLoginInteractor>(interactor) {

    /***  События, вызываемые вью ***/

    abstract fun repeatRequestSmsCode(phone: String)

    /**
     * Called on every submit tap; the implementation decides from the view whether this tap
     * requests an SMS or checks the entered code.
     */
    abstract fun submitButtonTapped(phone: String, code: String)
}
