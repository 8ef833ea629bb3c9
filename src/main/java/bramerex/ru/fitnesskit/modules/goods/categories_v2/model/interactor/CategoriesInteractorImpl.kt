/*
 * Loads the selected club's category tree, first from the local database and then from the server,
 * and passes each result to the interactor output as CategoryData. A successful response replaces
 * all stored Category objects and is shown. After a failure, the cached tree already shown stays
 * in place.
 */
package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity.Category
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.network.ServiceFactory

class CategoriesInteractorImpl(db: DB) : BaseInteractor<CategoriesInteractorOutput>(db),
    CategoriesInteractor {

    /**
     * The output can get data twice per call: once synchronously from the cache, then again on the
     * main thread after the response arrives.
     */
    override fun requestGoods(sellerId: String) {
        val category = loadProductsFromDB()

        val selectedClubId = db.getSelectedClub().club.id

        // Cached data is shown first, then replaced by the server response
        category?.let { interactorOutput.receiveData(mapCategory(it)) }

        val observable = ServiceFactory.getGoodsApiService2()
                .getProducts(selectedClubId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())

        observable.subscribeBy(
                onError = {
                    // The cached tree, already shown, stays; an empty root only when nothing is cached.
                    if (category == null) interactorOutput.receiveData(CategoryData(category = "Товары и услуги"))
                    ErrorHandler().handle(it)
                },
                onNext = {
                    db.deleteAllObjects(Category::class.java)
                    db.persistObject(it)
                    interactorOutput.receiveData(mapCategory(it))
                }
        )
    }

    private fun loadProductsFromDB(): Category? =
            db.loadObjects(Category::class.java)
                    .firstOrNull()

    /**
     * Copies the Realm tree into CategoryData recursively, turning null lists into empty ones. For
     * example, a leaf with null childCategories maps to an empty childCategories list.
     */
    private fun mapCategory(category: Category): CategoryData {
        return CategoryData(
                category = category.category,
                childCategories = category.childCategories?.map { mapCategory(it) } ?: emptyList(),
                products = category.products?.map { ProductData(it) } ?: emptyList()
        )
    }
}
