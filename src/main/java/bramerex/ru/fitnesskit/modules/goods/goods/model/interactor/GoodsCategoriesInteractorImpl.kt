/*
 * Loads the product categories for the selected club. Cached products give a first result at once,
 * then products from the goods API replace the stored ones, and the categories are sent to the
 * output a second time.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.goods.goods.model.entity.Product
import bramerex.ru.fitnesskit.network.ServiceFactory

class GoodsCategoriesInteractorImpl(db: DB) : GoodsCategoriesInteractor(db) {

    override fun requestCategories() {
        val productsDB = loadProductsFromDB()
        val clubId = db.selectedClub.club.id

        println(db.selectedClub)
        // Cached categories are delivered first, then replaced by the ones from the server
        interactorOutput.receiveCategories(extractCategories(productsDB))
        // The request runs on a new thread and its result arrives on the main thread, where the
        // database writes and the output call happen; on error the cached products stay as they
        // are.
        ServiceFactory.getGoodsApiService()
            .getProducts(clubId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { ErrorHandler().handle(it) },
                onNext = {
                    db.deleteAllObjects(Product::class.java)
                    db.persistObjects(it)
                    interactorOutput.receiveCategories(extractCategories(it))
                }
            )
    }

    /**
     * A HashSet removes duplicates, so the order of categories is not fixed: products in
     * categories A, B, A give two entries in any order, and no products give an empty list.
     */
    private fun extractCategories(products: List<Product>): List<String> {
        val categoriesSet = HashSet<String>()
        products.forEach { categoriesSet.add(it.category) }
        val categoriesList = ArrayList<String>()
        categoriesList.addAll(categoriesSet)
        return  categoriesList
    }

    private fun loadProductsFromDB(): List<Product> {
        return db.loadObjects(Product::class.java)
    }
}
