/*
 * Shows each AnalysisData row as a list item whose name TextView displays the item's title. Items
 * come from the base adapter's getItem.
 */
package bramerex.ru.fitnesskit.modules.analysis.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseListViewAdapter2
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisData
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisPresenter

class AnalysisAdapter: BaseListViewAdapter2<AnalysisPresenter,AnalysisData> {
    constructor(context: Context, presenter: AnalysisPresenter) : super(context, presenter)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var convertView = convertView
        // Inflate only when no recycled row is passed in, so the ListView can reuse rows. Passing
        // false keeps the row unattached, because the ListView attaches it itself.
        if (convertView==null) {
            convertView = lInflater.inflate(R.layout.analysis_list_item,parent,false)
        }
        convertView?.let {
            convertView?.findViewById<TextView>(R.id.name)?.text =  getItem(position).title
        }
        return convertView!!
    }
}
