/*
 * Routes from the personal-training screen to chat by swapping in a new ChatFragment through the
 * navigator held by BaseRouterImpl.
 */
package bramerex.ru.fitnesskit.modules.personal_training.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment

class PersonalTrainingRouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator), PersonalTrainingRouter {
    override fun openChat(roomId: Int, name: String) {
        // The room id and name are forwarded; the middle argument is always an empty string.
        fragmentNavigator.changeFragment(ChatFragment.newInstance(roomId, "", name))
    }
}
