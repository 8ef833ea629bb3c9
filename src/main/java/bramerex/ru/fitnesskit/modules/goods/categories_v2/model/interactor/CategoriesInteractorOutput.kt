package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor

import bramerex.ru.fitnesskit.modules.goods.categories_v2.presenter.CategoryData

interface CategoriesInteractorOutput {

    /**
     * The goods load arrives as one CategoryData.
     */
    fun receiveData(category: CategoryData)

}
