/*
 * Fragment that shows one product taken from its arguments and lets the user start a purchase.
 * newInstance stores the product and seller id in the argument bundle. initPresenter wires the
 * screen through the assembler, and initViewsKotlin fills in the name, description, price, image
 * and buy button. The getters answer the presenter: id, price and seller come from the arguments,
 * while name and description come from the displayed TextViews, so those two need the view to
 * exist.
 */
package bramerex.ru.fitnesskit.modules.goods.product_description.view

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData
import bramerex.ru.fitnesskit.modules.goods.product_description.ProductDescriptionAssembler
import bramerex.ru.fitnesskit.modules.goods.product_description.presenter.ProductDescriptionPresenter
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings
import bramerex.ru.fitnesskit.network.glide.GlideApp
import bramerex.ru.fitnesskit.ui.DefaultButton

class GoodsProductFragment : BaseFragment<ProductDescriptionPresenter>(), ProductDescriptionView {

    companion object {
        const val PRODUCT_ARG = "PRODUCT_ARG"
        const val SELLER_ID_ARG = "SELLER_ID_ARG"

        @JvmStatic
        fun newInstance(product: ProductData, sellerId: String): GoodsProductFragment {
            val args = Bundle()
            args.putParcelable(PRODUCT_ARG, product)
            args.putString(SELLER_ID_ARG, sellerId)
            val fragment = GoodsProductFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun getSellerId(): String {
        // Gives an empty string when there are no arguments or no seller id.
        return arguments?.getString(SELLER_ID_ARG) ?: ""
    }

    override fun getServiceId(): String {
        // A missing or wrongly typed product falls back to a default ProductData, so this returns
        // that object's id instead of failing.
        return (arguments?.getParcelable<Parcelable>(PRODUCT_ARG) as? ProductData ?: ProductData()).id
    }

    override fun getAmount(): Float {
        // Uses the same fallback as getServiceId.
        return (arguments?.getParcelable<Parcelable>(PRODUCT_ARG) as? ProductData ?: ProductData()).price
    }

    override fun getName(): String {
        return requireView().findViewById<TextView>(R.id.name).text.toString()
    }

    override fun getDescription(): String {
        return requireView().findViewById<TextView>(R.id.description).text.toString()
    }

    override fun getLayoutResource(): Int = R.layout.goods_product_description_fragment

    override fun getScreenName(): String = "Описание товара / услуги"

    override fun requestData() {}

    override fun initPresenter() {
        ProductDescriptionAssembler().assemble(this)
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)

        // Unlike the getters, this throws if the arguments or the product are missing.
        val product = arguments!!.get(PRODUCT_ARG) as ProductData
        setToolbarTitle(product.name)

        requireView().findViewById<TextView>(R.id.name).text = product.name

        requireView().findViewById<TextView>(R.id.description).text = product.description

        // A price of zero or less hides both price views. For example, 250.0 shows as "250.0"
        // followed by the currency symbol.
        if (product.price > 0) requireView().findViewById<TextView>(R.id.price).text = "${product.price} ${PaymentSettings.CURRENCY_SYMBOL}"
        else {
            requireView().findViewById<TextView>(R.id.price).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.priceDescription).visibility = View.GONE
        }

        // The image load is skipped when there is no context. override(500) requests the image at
        // 500 pixels.
        if (context != null)
            GlideApp.with(context!!)
                    .load(product.imageUrl)
                    .placeholder(R.drawable.placeholder)
                    .override(500)
                    .dontAnimate()
                    .into(requireView().findViewById<ImageView>(R.id.imageView))

        // When goods payment is off, the button is hidden and gets no listener, so buyClicked is
        // never reached.
        if (PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE)
            requireView().findViewById<DefaultButton>(R.id.buyButton).setOnClickListener {
                presenter.buyClicked()
            }
        else
            requireView().findViewById<DefaultButton>(R.id.buyButton).visibility = View.GONE
    }
}
