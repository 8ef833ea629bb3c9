/*
 * Handles the buy tap on the product description screen by checking the global user session and
 * routing to either pre-payment or SMS login. The view must be set before buyClicked runs, because
 * the purchase data is read from it at tap time.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.presenter

import bramerex.ru.fitnesskit.base.BasePresenter
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractor
import bramerex.ru.fitnesskit.modules.goods.product_description.model.interactor.ProductDescriptionInteractorOutput
import bramerex.ru.fitnesskit.modules.goods.product_description.model.router.ProductDescriptionRouter
import bramerex.ru.fitnesskit.modules.goods.product_description.view.ProductDescriptionView
import bramerex.ru.fitnesskit.modules.payment.OperationType
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.user.User

class ProductDescriptionPresenterImpl(private val router: ProductDescriptionRouter, interactor: ProductDescriptionInteractor)
    : BasePresenter<ProductDescriptionView, ProductDescriptionInteractor>(interactor), ProductDescriptionPresenter, ProductDescriptionInteractorOutput {

    override fun buyClicked() {
        if (User.instance.isAuthenticated()) {
            // Name and description come from the text on screen, and id and amount from the
            // fragment arguments. The final empty string fills the last PrePaymentData field.
            router.openPrePayment(PrePaymentData(OperationType.GOODS,
                    view.getName(),
                    view.getDescription(),
                    view.getServiceId(),
                    view.getAmount(),
                    view.getSellerId(), ""))
        } else {
            // openSmsLogin is not declared in ProductDescriptionRouter, so it comes from
            // BaseRouter.
            router.openSmsLogin()
        }
    }
}
