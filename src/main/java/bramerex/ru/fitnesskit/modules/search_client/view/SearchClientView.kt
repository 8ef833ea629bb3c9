/*
 * Shows the found clients as a list of untyped items.
 */
package bramerex.ru.fitnesskit.modules.search_client.view

import bramerex.ru.fitnesskit.base.BaseView

interface SearchClientView : BaseView {

    fun showFoundClientsData(data: List<Any>)
}
