/*
 * Shows the products of one category. newInstance packs the category and seller id into the
 * fragment's arguments, requestData passes the category to the presenter, and updateView refreshes
 * the list when products arrive. A row tap opens that product through the presenter and router,
 * which read the seller id back from the arguments.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.view

import android.os.Bundle
import android.view.View

import kotlinx.android.synthetic.main.goods_fragment.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsAssembler
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsSettings
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsPresenter

class GoodsFragment : BaseFragment<GoodsPresenter>(), GoodsView {

    override fun initPresenter() {
        GoodsAssembler().assembleProducts(this)
    }

    /**
     * Titles the toolbar with the category and falls back to the generic products title when the
     * argument is missing or empty.
     */
    fun setToolbarTitle() {
        val category = arguments?.get(CATEGORY_ARG) as? String
        if (category.isNullOrEmpty()) {
            setToolbarTitle(GoodsSettings.PRODUCTS_TITLE)
        } else {
            setToolbarTitle(category)
        }
    }

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle()
        listView.adapter = GoodsAdapter(context, presenter)
        listView.setOnItemClickListener { _, _, index, _ ->
            presenter.productTapped(index)
        }
    }

    override fun requestData() {
        val category = arguments?.get(CATEGORY_ARG) as? String
        // A missing argument becomes an empty category string; after the isNullOrEmpty check,
        // category is smart-cast to non-null in the else branch.
        presenter.requestProducts(if (category.isNullOrEmpty()) "" else category)
    }

    override fun updateView() {
        val adapter: GoodsAdapter? = listView?.adapter as? GoodsAdapter
        adapter?.notifyDataSetChanged()
        // An empty list shows a text label instead of rows, and a later non-empty result removes
        // it.
        if (presenter.count == 0) {
            addErrorLabel("Пусто")
        } else {
            removeErrorLabel()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.goods_fragment
    }

    override fun getSellerId(): String {
        // Falls back to an empty id when the fragment was created without the newInstance
        // arguments.
        return arguments?.getString(SELLER_ID_ARGUMENT) ?: ""
    }

    companion object {

        const val CATEGORY_ARG = "CATEGORY_ARG"
        const val SELLER_ID_ARGUMENT = "SELLER_ID_ARGUMENT"

        /**
         * Without these arguments, the fragment shows the default title and uses an empty category
         * and an empty seller id.
         */
        @JvmStatic
        fun newInstance(category: String, sellerId: String): GoodsFragment {
            val fragment = GoodsFragment()
            val args = Bundle()
            args.putString(CATEGORY_ARG, category)
            args.putString(SELLER_ID_ARGUMENT, sellerId)
            fragment.arguments = args
            return fragment
        }

    }

}
