package bramerex.ru.fitnesskit.modules.promotions.model.interactor;

import java.util.List;

import bramerex.ru.fitnesskit.modules.promotions.presenter.PromotionData;

/**
 * Each call carries the whole list and replaces the previous one.
 */
public interface PromotionsInteractorOutput {
    void receivePromotionsData(List<PromotionData> promotions);
}
