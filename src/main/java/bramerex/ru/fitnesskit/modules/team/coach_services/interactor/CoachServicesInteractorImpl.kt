/*
 * Fetches a coach's services from the network for the currently selected club and turns the reply
 * into a category tree for the categories output. The request runs on a new thread, and results
 * are observed on the Android main thread, so the output can update views directly. On error, the
 * failure goes to the error handler, and the output still receives an empty category with a fixed
 * title, so the screen always gets some data.
 */
package bramerex.ru.fitnesskit.modules.team.coach_services.interactor

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB
import bramerex.ru.fitnesskit.error.ErrorHandler
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.entity.Category
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractor
import bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor.CategoriesInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.team.coach_services.entity.CoachServicesRequestDto
import bramerex.ru.fitnesskit.network.ServiceFactory

class CoachServicesInteractorImpl(db: DB) :
        BaseInteractor<CategoriesInteractorOutput>(db),
        CategoriesInteractor {

    override fun requestGoods(sellerId: String) {
        // The club id comes from the selected club held in the database, and the seller id is sent
        // as the coach id.
        val requestDto = CoachServicesRequestDto(clubId = db.selectedClub.club.id, coachId = sellerId)
        ServiceFactory.getCoachServicesApiService().getCoachServices(requestDto)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = {
                            ErrorHandler().handle(it)
                            interactorOutput.receiveData(CategoryData("Услуги"))
                        },
                        onNext = { interactorOutput.receiveData(mapCategory(it)) }
                )
    }

    /**
     * Converts a category and its children recursively. A null child list or product list becomes
     * an empty list, so a category with both null maps to a leaf with no products.
     */
    private fun mapCategory(category: Category): CategoryData {
        val categoryTitle = category.category
        val childCategories = category.childCategories?.map { mapCategory(it) } ?: listOf()
        val products = category.products?.map { ProductData(it) } ?: listOf()
        return CategoryData(categoryTitle, childCategories, products)
    }
}
