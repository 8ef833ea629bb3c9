/*
 * Default router that passes each navigation request on to a FragmentNavigator. Subclasses can
 * reach that navigator, and an optional fragment, through protected fields.
 */
package bramerex.ru.fitnesskit.base

import androidx.fragment.app.Fragment
import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment

open class BaseRouterImpl : BaseRouter {
    protected lateinit var fragmentNavigator: FragmentNavigator

    /**
     * Stays null when the one-argument constructor is used.
     */
    protected var fragment: Fragment? = null

    constructor(fragmentNavigator: FragmentNavigator) {
        this.fragmentNavigator = fragmentNavigator
    }

    constructor(fragmentNavigator: FragmentNavigator, fragment: Fragment) {
        this.fragmentNavigator = fragmentNavigator
        this.fragment = fragment
    }

    override fun openSmsLogin() = fragmentNavigator.navigateToSmsLogin()

    override fun openPendingModule() {
        fragmentNavigator.openpendingModule()
    }

    override fun openChat(text: String) {
        // Replaces the current screen with a new ChatFragment, passing 0 and the given text to
        // newInstance.
        fragmentNavigator.changeFragment(ChatFragment.newInstance(0, text))
    }
}
