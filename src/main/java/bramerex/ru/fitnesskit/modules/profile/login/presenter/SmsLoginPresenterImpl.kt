package bramerex.ru.fitnesskit.modules.profile.login.presenter

import android.util.Log
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractor
import bramerex.ru.fitnesskit.modules.profile.login.model.interactor.SmsLoginInteractorOutput
import bramerex.ru.fitnesskit.modules.profile.login.router.SmsLoginRouter
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginView

/**
 * Имплементация презенрета модуля
 */

class SmsLoginPresenterImpl(
    interactor: SmsLoginInteractor
) : SmsLoginPresenter(interactor), SmsLoginInteractorOutput {

    /***  Переменные  ***/

    lateinit var router: SmsLoginRouter

    /***  Публичные функции  ***/

    // (событие вью) Нажата кнопка отправки СМС
    override fun submitButtonTapped(phone: String, code: String) {
        Log.d(TAG, "phone: $phone")
        // Only the code's length is logged, never its digits.
        Log.d(TAG, "code length: ${code.length}")

        // Валидация телефонного номера
        if (phone.length < 6) {
            view.showAlert(
                title = "",
                text = "Пожалуйста, укажите номер телефона"
            )
            return
        }

        // Удаляем все лишние символы
        val strPhone = phone.replace("+",  "").replace("(", "").replace(")", "").replace(" ", "").replace("-", "")


        // The code block's visibility is the only state: a first tap reveals it and requests an
        // SMS, a later tap checks the code.
        if (view.isSecretCodeTextFieldHidden()) {
            // показываем поле с кодом подтверждения
            view.showConfitmationCodeBlock()

            // Отправляем смс с кодом подтверждения
            interactor.requestSmsCode(strPhone)

        } else {
            // Валидация кода из смс
            if (code.isEmpty()) {
                view.showAlert(
                    title = "",
                    text = "Пожалуйста, укажите проверочный код из смс"
                )
                // An empty code returns before the progress bar is shown, so no hide call is
                // needed.
                return
            }

            // Проверяем код, введённый пользователем
            interactor.checkSmsCodeForClub(strPhone, code)

            // Показываем прогресс бар
            view.showProgressBar()
        }
    }

    // (событие вью) Нажата кнопка для повторной отпраки смс подтверждения
    override fun repeatRequestSmsCode(phone: String) {
        Log.d(TAG, "repeatRequestSmsCode")
        Log.d(TAG, "phone: $phone")

        // Валидация телефонного номера
        if (phone.length < 6) {
            view.showAlert(
                title = "",
                text = "Пожалуйста, укажите номер телефона"
            )
            // No SMS is requested, so the resend button need not wait.
            view.stopTimer()
            return
        }

        // Удаляем все лишние символы
        val strPhone = phone.replace("+",  "").replace("(", "").replace(")", "").replace(" ", "").replace("-", "")

        // The phone rule above is the same as in submitButtonTapped, so both paths send the same
        // stripped form.
        interactor.requestSmsCode(strPhone)
    }

    /***  События интерактора  ***/

    // (событие интерактора) Успешная авторизация
    override fun successLogin() {
        // Interactor callbacks use safe calls because the view may already be gone when a response
        // arrives.
        view?.hideProgressBar()

        // Открываем модуль ввода данных пользователя
        router.openUserInputDataModule()
    }

    // (событие интерактора) Ошибка сети при авторизации пользователя
    override fun networkError() {
        view?.hideProgressBar()

        view?.showCommonErrorMessage()
    }

    // (событие интерактора) Неправильный код из смс
    override fun wrongSmsCode() {
        view?.hideProgressBar()

        view?.showAlert(
            title = "",
            text = "Неправильный проверочный код. Пожалуйста, проверьте правильность ввода или запросите новый код"
        )
    }

    // (событие интерактора) Ошибка при запросе смс с кодом
    override fun errorRequestSmsCode() {
        view?.hideProgressBar()
        view?.showCommonErrorMessage()
        // Zeroing the countdown makes the next timer tick re-enable the resend button instead of
        // waiting out the delay.
        view?.stopTimer()
    }

    // (событие интерактора) Удачная отправка смс
    override fun successRequestSmsCode() {
    }

    /***  Companion object  ***/

    companion object {
        val TAG = "SmsLoginPresenterImpl"
    }
}
