/*
 * Returns from the client search to the client registration fragment.
 */
package bramerex.ru.fitnesskit.modules.search_client.router

interface SearchClientRouter {

    fun backToClientRegistrationFragment()
}
