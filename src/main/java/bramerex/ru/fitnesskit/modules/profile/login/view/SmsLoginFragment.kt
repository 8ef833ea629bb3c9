/*
 * Shows the SMS login screen and forwards its taps to SmsLoginPresenter, carrying out the
 * presenter's view commands in return. On the first submit the presenter requests an SMS and
 * reveals the hidden code block, which starts a Handler-driven countdown that keeps the resend
 * link disabled. Later submits send the phone and code together and first require the consent
 * checkbox. The presenter can cut the countdown short through stopTimer, and onDestroyView drops
 * any pending ticks.
 */
package bramerex.ru.fitnesskit.modules.profile.login.view

import android.os.Handler
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.redmadrobot.inputmask.MaskedTextChangedListener
import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.form.FormSettings
import bramerex.ru.fitnesskit.modules.profile.login.SmsLoginAssembler
import bramerex.ru.fitnesskit.modules.profile.login.SmsLoginSetings
import bramerex.ru.fitnesskit.modules.profile.login.presenter.SmsLoginPresenter
import bramerex.ru.fitnesskit.ui.DefaultButton

/**
 * Фрагмент модуля
 */

class SmsLoginFragment : BaseFragment<SmsLoginPresenter>(),
    SmsLoginView {

    /***  Переменные  ***/

    var secondsBeforeNextSendSms: Int = 31

    /**
     * Runs the countdown ticks; onDestroyView clears it, so no tick reaches requireView or context
     * after the view is gone.
     */
    val handler = Handler()

    /***  Защищённые функции  ***/

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle("Вход")

        // Поле ввода номера телефона
        initPhoneEditText()

        // Кнопки
        requireView().findViewById<TextView>(R.id.repeatSendSmsCode).setOnClickListener { repeatSendSmsCodeTapped() }

        // Отображаем и настраиваем текст пользовательского соглашения
        initUserAgreementText()

        // Текст с описанием что делать
        val description = requireView().findViewById<TextView>(R.id.description)
        description.text = SmsLoginSetings.DESCRIPTION

        // Кнопка отправки данных
        requireView().findViewById<DefaultButton>(R.id.submitButton).setOnClickListener { submitButtonTapped() }

        // submitButtonTapped compares the button text with SEND_TEXT, so the first tap skips the
        // consent check only while the two labels differ.
        val submitButton = requireView().findViewById<DefaultButton>(R.id.submitButton)
        submitButton.text = SmsLoginSetings.GET_SMS_CODE_TEXT
    }

    /***  Приватные функции  ***/

    private fun initPhoneEditText() {

        // Fixed brackets, spaces and hyphens surround slots grouped three, three, two and two; the
        // presenter strips these characters again before using the number.
        val phoneEditorFormatter = FormSettings.COUNTRY_CODE + " ([___]) [___]-[__]-[__]"

        // Создаём слушатель который будет решать остается ли плейсхолдер если на пользователь начал что то вводить или нет
        val phoneNoEditListener = MaskedTextChangedListener(
            format = phoneEditorFormatter,
            autocomplete = true,
            field = requireView().findViewById<EditText>(R.id.phone),
            listener = null,
            valueListener = null
        )

        // The listener is both the text watcher and the focus listener, so the mask applies while
        // typing and when focus changes.
        requireView().findViewById<EditText>(R.id.phone).addTextChangedListener(phoneNoEditListener)

        requireView().findViewById<EditText>(R.id.phone).onFocusChangeListener = phoneNoEditListener

        // Вставляем в поле код страны по дефолту
        if (requireView().findViewById<EditText>(R.id.phone).text.isNullOrEmpty()) {
            requireView().findViewById<EditText>(R.id.phone).setText(FormSettings.COUNTRY_CODE, TextView.BufferType.EDITABLE)
        }
    }

    private fun repeatSendSmsCodeTapped() {
        // Несколько секунд нельзя нажимать на кнопку
        secondsBeforeNextSendSms = 31
        // Setting the counter to 31 makes the first tick show 30 and re-enables the link after
        // about 31 seconds.
        repeatSendSmsCodeTimer()

        // Started first, so a phone the presenter rejects can stop the timer again.
        presenter.repeatRequestSmsCode(requireView().findViewById<EditText>(R.id.phone).text.toString())
    }

    private fun initUserAgreementText() {
        val secondString = SpannableString(FormSettings.USER_AGREEMENT_SECOND_PART)

        // Подчёркиваем вторую часть текста пользовательского соглашения чтобы показать что это ссылка на документ
        secondString.setSpan(UnderlineSpan(), 0, secondString.length, 0)

        val userAgreementTextView = requireView().findViewById<TextView>(R.id.userAgreement)
        userAgreementTextView.text = TextUtils.concat(FormSettings.USER_AGREEMENT_FIRST_PART, secondString)

        // Tapping anywhere on the label opens the agreement page, not only on the underlined part.
        requireView().findViewById<TextView>(R.id.userAgreement)
            .setOnClickListener { openUrl("https://www.sportclub.example/personal") }
    }

    private fun submitButtonTapped() {
        hideKeyboard()

        // Focus moves to the button, so the phone field's mask listener gets its focus-lost event
        // before the values are read.
        requireView().findViewById<EditText>(R.id.phone).clearFocus()
        requireView().findViewById<EditText>(R.id.code).clearFocus()
        requireView().findViewById<DefaultButton>(R.id.submitButton).requestFocus()

        if (requireView().findViewById<DefaultButton>(R.id.submitButton).text.toString() == SmsLoginSetings.SEND_TEXT) {
            // Валидация галочки
            if (!requireView().findViewById<CheckBox>(R.id.checkBox).isChecked) {

                showAlert("Необходимо подтверждение", "Пожалуйста, подтвердите своё согласие на обработку персональных данных")
                return
            }
        }

        val phone = requireView().findViewById<EditText>(R.id.phone).text.toString()
        val code = requireView().findViewById<EditText>(R.id.code).text.toString()

        presenter.submitButtonTapped(phone, code)

        // This runs after every tap that reaches the presenter, including taps it rejected for a
        // short phone.
        requireView().findViewById<DefaultButton>(R.id.submitButton).setText(SmsLoginSetings.SEND_TEXT, TextView.BufferType.EDITABLE)
    }

    /***  События презентера  ***/

    // (событие презентера) Показываем поле секретного кода из смс для проверки юзером авторизации
    override fun showConfitmationCodeBlock() {
        // Once the block is visible, isSecretCodeTextFieldHidden returns false, so the presenter's
        // next submit checks the code instead of requesting an SMS.
        requireView().findViewById<LinearLayout>(R.id.confirmationCodeBlock).visibility = View.VISIBLE

        // Несколько секунд нельзя повторно запросить смс
        secondsBeforeNextSendSms = 31
        repeatSendSmsCodeTimer()
    }

    override fun stopTimer() {
        // This starts no tick itself; the next pending tick, within a second, sees zero and
        // re-enables the link.
        secondsBeforeNextSendSms = 0
    }

    /***  Геттеры/сеттеры/инициализаторы  ***/

    //  Проверяет опенуто ли поле для ввода смс кода
    override fun isSecretCodeTextFieldHidden(): Boolean {
        // The visibility is the only record of the step, so GONE and INVISIBLE both count as
        // hidden.
        return requireView().findViewById<LinearLayout>(R.id.confirmationCodeBlock).visibility != View.VISIBLE
    }

    override fun requestData() {}

    override fun initPresenter() {
        SmsLoginAssembler().assemble(this)
    }

    override fun getLayoutResource(): Int {
        return R.layout.sms_login_fragment
    }

    /***  Колбэки  ***/

    fun repeatSendSmsCodeTimer() {
        // Each call either ends the countdown or decrements and reposts itself a second later.
        // Starting from 31, the call showing 0 posts once more, and that next call, seeing 0,
        // enables the link.
        if (secondsBeforeNextSendSms <= 0) {
            requireView().findViewById<TextView>(R.id.repeatSendSmsCode).isEnabled = true

            requireView().findViewById<TextView>(R.id.repeatSendSmsCode).setTextColor(ContextCompat.getColor(context!!, R.color.black))

            requireView().findViewById<TextView>(R.id.repeatSendSmsCode).text = "Отправить код подтверждения повторно"

        } else {
            secondsBeforeNextSendSms -= 1
            requireView().findViewById<TextView>(R.id.repeatSendSmsCode).isEnabled = false

            requireView().findViewById<TextView>(R.id.repeatSendSmsCode).setTextColor(ContextCompat.getColor(context!!, R.color.grey_dark))

            requireView().findViewById<TextView>(R.id.repeatSendSmsCode).text = "Отправить код подтверждения повторно $secondsBeforeNextSendSms"

            handler.postDelayed({ repeatSendSmsCodeTimer()}, 1000)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A null token removes every pending callback, which ends the countdown.
        handler.removeCallbacksAndMessages(null)
    }
}
