/*
 * Receives the stored values that match a requested search string.
 */
package bramerex.ru.fitnesskit.modules.search_string.model.interactor

interface SearchStringInteractorOutput {

    fun valuesReceived(values: List<String>)
}
