/*
 * Sends the user to the profile-editing screen through the shared fragment navigator.
 */
package bramerex.ru.fitnesskit.modules.profile.login.router

import bramerex.ru.fitnesskit.app.FragmentNavigator

class SmsLoginRouterImpl(fragmentNavigator: FragmentNavigator) : SmsLoginRouter(fragmentNavigator) {

    override fun openUserInputDataModule() {
        fragmentNavigator.navigateToChangeProfile()
    }
}
