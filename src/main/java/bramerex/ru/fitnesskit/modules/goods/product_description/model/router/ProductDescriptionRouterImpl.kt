/*
 * Router that navigates away from the product description fragment through the fragment navigator
 * handed to its base class.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.model.router

import androidx.fragment.app.Fragment

import bramerex.ru.fitnesskit.app.FragmentNavigator
import bramerex.ru.fitnesskit.base.BaseRouterImpl
import bramerex.ru.fitnesskit.modules.payment.pre_payment.presenter.PrePaymentData
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment

class ProductDescriptionRouterImpl(fragment: Fragment, fragmentNavigator: FragmentNavigator) : BaseRouterImpl(fragmentNavigator, fragment), ProductDescriptionRouter {

    override fun openPayment(id: String, amount: Float) {
    }

    override fun openPrePayment(prePaymentData: PrePaymentData) {
        // Gives the navigator a new PrePaymentFragment built from the purchase data.
        fragmentNavigator.changeFragment(PrePaymentFragment.newInstance(prePaymentData))
    }
}
