/*
 * View contract for the analysis list, which redraws itself on request.
 */
package bramerex.ru.fitnesskit.modules.analysis.view

import bramerex.ru.fitnesskit.base.BaseView

interface AnalysisView : BaseView {
    fun updateView()
}
