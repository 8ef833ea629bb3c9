/*
 * Declares the navigation step the SMS login module needs after a successful login.
 */
package bramerex.ru.fitnesskit.modules.profile.login.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl

abstract class SmsLoginRouter(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator) {

    abstract fun openUserInputDataModule()
}
