package bramerex.ru.fitnesskit.modules.profile.inputdata.view

import bramerex.ru.fitnesskit.base.BaseView
import bramerex.ru.fitnesskit.modules.profile.inputdata.presenter.UserData

/**
 * Входные данные пользователя
 */
interface UserInputDataView : BaseView {

    /**
     * Отображение данных.
     *
     * @param user данные
     */
    fun updateView(user: UserData)
}
