package bramerex.ru.fitnesskit.modules.promotions.router

import bramerex.ru.fitnesskit.base.BaseRouter
import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData

/**
 * Opens the chat with a question about the given promotion.
 */
interface PromotionsRouter : BaseRouter {
    fun openChat(data: PromotionData)
}
