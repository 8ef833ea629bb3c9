package bramerex.ru.fitnesskit.modules.personal_training.router

import bramerex.ru.fitnesskit.base.BaseRouter

/**
 * Shares navigation with BaseRouter.
 */
interface PersonalTrainingRouter : BaseRouter {

    /**
     * Opens the chat room with the coach; name is the toolbar title.
     */
    fun openChat(roomId: Int, name: String)
}
