/*
 * Routes from promotions into chat, opening a conversation prefilled with a question about the
 * chosen promotion.
 */
package bramerex.ru.fitnesskit.modules.promotions.router

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData

class PromotionsRouterImpl(fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator), PromotionsRouter {
    override fun openChat(data: PromotionData) {
        // The promotion name is placed at the end of a fixed Russian greeting, with no closing
        // punctuation.
        val question = "Здравствуйте! Не могли бы Вы подробнее рассказать об акции ${data.name}"
        // The chat opens with room id 0.
        fragmentNavigator.changeFragment(ChatFragment.newInstance(0, question))
    }
}
