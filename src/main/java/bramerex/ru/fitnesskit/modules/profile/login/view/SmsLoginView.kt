package bramerex.ru.fitnesskit.modules.profile.login.view

import bramerex.ru.fitnesskit.base.BaseView

/**
 * Интерфейс вью модуля
 * 1. Задает сигнатуру событий, которые вызывает презентер
 */

interface SmsLoginView : BaseView {

    /**
     * Redeclared here so the presenter can call it with named arguments.
     */
    override fun showAlert(title: String, text: String)

    fun showConfitmationCodeBlock()

    fun stopTimer()

    /**
     * Lets the presenter branch on whether the code field is shown yet.
     */
    fun isSecretCodeTextFieldHidden(): Boolean
}
