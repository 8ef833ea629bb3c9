/*
 * Abstract model layer of the news module: subclasses load new posts and report the results to the
 * VKInteractorOutput named as BaseInteractor's type parameter.
 */
package bramerex.ru.fitnesskit.modules.news.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;

public abstract class VKInteractor extends BaseInteractor<VKInteractorOutput> {

    public VKInteractor(DB db) {
        super(db);
    }

    public abstract void loadNewPosts();
}
