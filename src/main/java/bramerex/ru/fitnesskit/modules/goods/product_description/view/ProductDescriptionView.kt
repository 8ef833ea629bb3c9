/*
 * Data the presenter pulls from the product description screen to build a purchase.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.view

import bramerex.ru.fitnesskit.base.BaseView

interface ProductDescriptionView : BaseView {
    fun getSellerId(): String
    fun getServiceId(): String
    fun getAmount(): Float
    fun getName(): String
    fun getDescription(): String
}
