/*
 * Reads products from the local database only and passes them to the output as ProductData, before
 * requestGoods returns.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.interactor

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.modules.goods.goods.model.entity.Product
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

class GoodsInteractorImpl(db: DB) : GoodsInteractor(db) {

    override fun requestGoods(category: String) {
        interactorOutput.receiveProductsData(loadProductsFromDB(category).map { ProductData(it) })

    }

    private fun loadProductsFromDB(category: String): List<Product> {
        // An empty category means no filter, so every stored product is returned; otherwise
        // products are matched on their category field.
        return if (category.isEmpty()) {
            db.loadObjects(Product::class.java)
        } else {
            db.findObjects(Product::class.java, "category", category)
        }
    }
}
