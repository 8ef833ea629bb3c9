/*
 * A callback through which the goods interactor delivers loaded products to the presenter as
 * ProductData.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.interactor

import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

interface GoodsInteractorOutput {

    fun receiveProductsData(data: List<ProductData>)

}
