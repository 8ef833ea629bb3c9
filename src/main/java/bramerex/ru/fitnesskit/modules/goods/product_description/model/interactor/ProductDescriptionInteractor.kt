/*
 * Marker interface for the product description interactor; it declares no operations.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor

interface ProductDescriptionInteractor
