/*
 * Abstract base over BaseInteractor. It passes the DB up unchanged and leaves requestPromotions to
 * subclasses.
 */
package bramerex.ru.fitnesskit.modules.promotions.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;

/**
 * Results arrive through PromotionsInteractorOutput.receivePromotionsData.
 */
public abstract class PromotionsInteractor extends BaseInteractor<PromotionsInteractorOutput> {

    public PromotionsInteractor(DB db) {
        super(db);
    }

    public abstract void requestPromotions();
}
