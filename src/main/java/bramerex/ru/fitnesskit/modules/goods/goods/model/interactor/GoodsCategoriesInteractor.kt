/*
 * A contract for an interactor that loads goods categories and sends them to its categories
 * output.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

abstract class GoodsCategoriesInteractor(db: DB): BaseInteractor<GoodsCategoriesInteractorOutput>(db) {

    abstract fun requestCategories()

}
