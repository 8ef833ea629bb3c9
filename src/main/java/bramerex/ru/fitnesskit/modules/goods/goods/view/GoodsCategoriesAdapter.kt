/*
 * Adapts the category presenter's String data to list rows. Each row shows one category name, and
 * recycled rows are reused.
 */
package bramerex.ru.fitnesskit.modules.goods.goods.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseListViewAdapter2
import bramerex.ru.fitnesskit.modules.goods.goods.presenter.GoodsCategoriesPresenter

@Suppress("UNCHECKED_CAST")
class GoodsCategoriesAdapter(
    context: Context?,
    presenter: GoodsCategoriesPresenter?
): BaseListViewAdapter2<GoodsCategoriesPresenter, String>(context, presenter) {

    override fun getView(position: Int, view: View?, parent: ViewGroup?): View? {
        var currentView = view
        // Only a null view inflates a new row. attachToRoot is false because the ListView adds the
        // row itself.
        if (currentView == null) currentView = lInflater.inflate(R.layout.goods_categories_list_item, parent, false)
        val textView = currentView?.findViewById<TextView>(R.id.name)
        textView?.text = getItem(position)
        // The !! holds here because a null view was just replaced by an inflated one.
        return currentView!!
    }

}
