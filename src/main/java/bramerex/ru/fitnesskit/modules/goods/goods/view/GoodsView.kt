package bramerex.ru.fitnesskit.modules.goods.goods.view

import bramerex.ru.fitnesskit.base.BaseView

interface GoodsView : BaseView {

    /**
     * Takes no data, so redrawing reads from the presenter.
     */
    fun updateView()

    /**
     * The seller whose goods are listed.
     */
    fun getSellerId(): String

}
