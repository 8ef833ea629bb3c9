/*
 * Presenter actions that the product description view triggers, such as the buy tap.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.presenter

interface ProductDescriptionPresenter {
    fun buyClicked()
}
