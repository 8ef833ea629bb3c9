/*
 * Shows the list of goods categories. initPresenter wires the presenter through GoodsAssembler,
 * requestData asks for categories, and updateView refreshes the list once the presenter has stored
 * the results. A row tap goes to the presenter by index, which routes to that category's product
 * list.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.view

import android.view.View

import kotlinx.android.synthetic.main.goods_categories_fragment.*

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsAssembler
import bramerex.ru.fitnesskit.modules.goods.goods.GoodsSettings
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsCategoriesPresenter

@Deprecated("Use @{CategoriesFragment}")
class GoodsCategoriesFragment : BaseFragment<GoodsCategoriesPresenter>(), GoodsCategoriesView {

    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle(GoodsSettings.CATEGORIES_TITLE)
        listView.setOnItemClickListener { _, _, index, _ ->
            presenter.categoryTapped(index)
        }
        // The adapter reads rows from the presenter, so updateView only has to notify it.
        listView.adapter = GoodsCategoriesAdapter(context, presenter)
    }

    override fun initPresenter() {
        GoodsAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestCategories()
    }

    override fun updateView() {
        val adapter: GoodsCategoriesAdapter? = listView?.adapter as? GoodsCategoriesAdapter
        adapter?.notifyDataSetChanged()
        // An empty result shows the empty-list label instead of rows, and a later non-empty result
        // removes it.
        if (presenter.count == 0) {
            addErrorLabel(GoodsSettings.EMPTY_GOODS_LIST)
        } else {
            removeErrorLabel()
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.goods_categories_fragment
    }

    /**
     * This screen has no seller, so an opened category receives an empty seller id.
     */
    override fun getSellerId(): String {
        return ""
    }

}
