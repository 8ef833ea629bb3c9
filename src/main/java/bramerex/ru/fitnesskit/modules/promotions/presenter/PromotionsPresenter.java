/*
 * The contract the promotions presenter offers. The card adapter reads the count and items by
 * position. The fragment forwards data requests, card discards, taps and info-button presses, and
 * the view is attached through BasePresenter.
 */
package bramerex.ru.fitnesskit.modules.promotions.presenter;

import bramerex.ru.fitnesskit.base.BasePresenter;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;
import bramerex.ru.fitnesskit.modules.promotions.view.PromotionsView;

abstract public class PromotionsPresenter extends BasePresenter<PromotionsView, PromotionsInteractor> {

    public PromotionsPresenter(PromotionsInteractor interactor) {
        super(interactor);
    }

    abstract public int getPromotionsCount();
    abstract public PromotionData getPromotionData(int position);
    abstract public void requestPromotions();
    abstract public void swipeEnd();
    abstract public void discarded(int position);
    abstract public void writeToChatClicked(PromotionData data);
    abstract public void goToUrlTapped();
    abstract public void infoButtonTapped();

}
