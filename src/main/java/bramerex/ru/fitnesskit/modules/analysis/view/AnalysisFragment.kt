/*
 * Runs the analysis list screen: it sets the toolbar title, binds an AnalysisAdapter backed by the
 * presenter to the ListView, and passes taps to the presenter by position. AnalysisAssembler
 * installs the presenter in initPresenter. requestData asks the presenter for the list. updateView
 * redraws the rows and switches an empty-state label.
 */
package bramerex.ru.fitnesskit.modules.analysis.view

import android.view.View
import android.widget.AdapterView
import android.widget.ListView

import bramerex.ru.fitnesskit.R
import bramerex.ru.fitnesskit.base.BaseFragment
import bramerex.ru.fitnesskit.modules.analysis.AnalysisAssembler
import bramerex.ru.fitnesskit.modules.analysis.AnalysisSettings
import bramerex.ru.fitnesskit.modules.analysis.presenter.AnalysisPresenter

class AnalysisFragment: BaseFragment<AnalysisPresenter>(),AnalysisView {
    override fun initViewsKotlin(view: View) {
        super.initViewsKotlin(view)
        setToolbarTitle(AnalysisSettings.TITLE)
        // The adapter reads the same presenter, so updateView only has to call
        // notifyDataSetChanged for the rows to change.
        requireView().findViewById<ListView>(R.id.listView).adapter = AnalysisAdapter(context!!,presenter)
        requireView().findViewById<ListView>(R.id.listView)
                .onItemClickListener = object :AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                presenter.analysisSelected(position)
            }
        }
    }

    override fun initPresenter() {
        AnalysisAssembler().assemble(this)
    }

    override fun requestData() {
        presenter.requestAnalysis()
    }

    override fun getLayoutResource(): Int {
        return R.layout.analysis_fragment
    }

    override fun updateView() {
        (requireView().findViewById<ListView>(R.id.listView)?.adapter as? AnalysisAdapter)?.notifyDataSetChanged()

        // A count of zero shows the empty text. Any other count removes the label, so an earlier
        // empty message does not stay after data arrives.
        if (presenter.getAnalysisCount() == 0) {
            addErrorLabel(AnalysisSettings.EMPTY_TEXT)
        }else {
            removeErrorLabel()
        }
    }

}
