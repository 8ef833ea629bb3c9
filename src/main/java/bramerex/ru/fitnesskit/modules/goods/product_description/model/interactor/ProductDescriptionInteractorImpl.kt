/*
 * Product description interactor that passes the database to its base class and adds no
 * operations.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor

import bramerex.ru.fitnesskit.base.BaseInteractor
import bramerex.ru.fitnesskit.db.DB

class ProductDescriptionInteractorImpl(db: DB) : BaseInteractor<ProductDescriptionInteractorOutput>(db), ProductDescriptionInteractor
