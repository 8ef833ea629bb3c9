package bramerex.ru.fitnesskit.modules.promotions.view;

import bramerex.ru.fitnesskit.base.BaseView;

/**
 * Called by the presenter whenever the list of promotions changed.
 */
public interface PromotionsView extends BaseView {
    /**
     * Carries no data; the view reads the count and items from the presenter again.
     */
    void updateView();
}
