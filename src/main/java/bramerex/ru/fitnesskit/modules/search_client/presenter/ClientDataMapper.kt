/*
 * Contract for turning found-client data into display rows of mixed item types.
 */
package bramerex.ru.fitnesskit.modules.search_client.presenter

interface ClientDataMapper {

	fun map (from: ClientData): List<Any>
}
