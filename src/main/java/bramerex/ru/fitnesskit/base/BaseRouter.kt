/*
 * Navigation actions that routers share: open a chat with text, SMS login, or the pending module.
 */
package bramerex.ru.fitnesskit.base

interface BaseRouter {
    fun openChat(text: String)
    fun openSmsLogin()
    fun openPendingModule()
}
