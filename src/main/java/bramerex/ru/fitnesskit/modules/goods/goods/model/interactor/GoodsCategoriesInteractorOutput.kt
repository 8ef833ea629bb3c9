package bramerex.ru.fitnesskit.modules.goods.goods.model.interactor

/**
 * Receives category names: first the cached ones, then those from the server.
 */
interface GoodsCategoriesInteractorOutput {

    /**
     * Expect more than one call for one request, cached first.
     */
    fun receiveCategories(categories: List<String>)

}
