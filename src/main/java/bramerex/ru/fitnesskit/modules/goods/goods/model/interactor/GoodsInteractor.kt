/*
 * A contract for an interactor that loads the products of one category and sends them to its
 * output.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

abstract class GoodsInteractor(db: DB): BaseInteractor<GoodsInteractorOutput>(db) {

    abstract fun requestGoods(category: String)

}
