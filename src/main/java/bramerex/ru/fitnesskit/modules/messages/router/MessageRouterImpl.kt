/*
 * Routes the messages module's request to show a full message to the shared fragment navigator,
 * which opens the message description screen.
 */
package bramerex.ru.fitnesskit.modules.messages.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl

class MessageRouterImpl(fragmentNavigator: FragmentNavigator): BaseRouterImpl(fragmentNavigator), MessageRouter {
    override fun showFullMessage() {
        fragmentNavigator.showMessageDescription()
    }
}
