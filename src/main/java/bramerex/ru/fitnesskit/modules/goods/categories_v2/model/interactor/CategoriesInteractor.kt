package bramerex.ru.fitnesskit.modules.goods.categories_v2.model.interactor

interface CategoriesInteractor {

    /**
     * The view supplies sellerId; nothing is returned directly.
     */
    fun requestGoods(sellerId: String)

}
