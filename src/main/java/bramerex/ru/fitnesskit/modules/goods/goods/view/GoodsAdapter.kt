/*
 * Adapts the product presenter's data to list rows and shows each product's name. Items are read
 * through the base adapter, which is given the presenter.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseListViewAdapter2
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsPresenter
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.ProductData

class GoodsAdapter(
    context: Context?,
    presenter: GoodsPresenter?
) : BaseListViewAdapter2<GoodsPresenter, ProductData>(context, presenter) {

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View {
        var currentView = view
        // A recycled row is reused, and only a null view inflates a new row. attachToRoot is false
        // because the ListView adds the row itself.
        if (currentView == null) currentView = lInflater.inflate(R.layout.goods_list_item, parent, false)
        val textView = currentView?.findViewById<TextView>(R.id.name)
        textView?.text = getItem(position).name
        return currentView!!
    }
}
