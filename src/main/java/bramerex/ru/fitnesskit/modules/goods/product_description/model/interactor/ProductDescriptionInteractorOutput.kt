package bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor

/**
 * Empty marker: the product screen gets no results from its interactor.
 */
interface ProductDescriptionInteractorOutput
