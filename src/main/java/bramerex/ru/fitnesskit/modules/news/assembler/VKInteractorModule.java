/*
 * Supplies the news interactor, choosing its implementation from VKNewsSettings at the moment the
 * binding is first resolved.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.news.VKNewsSettings;
import bramerex.ru.fitnesskit.modules.news.model.interactor.FBInteractorImpl;
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractorImpl;

@Module
public class VKInteractorModule {

    @Provides
    @VKInteractorScope
    public VKInteractor provideVKInteractor(DB db) {
        // The flag is checked only when an interactor is created, which is once per component
        // because of the scope. Changing it later only affects components built afterwards.
        if (VKNewsSettings.USE_FACEBOOK_INSTEAD_OF_VK) {
            return new FBInteractorImpl(db);
        } else {
            return new VKInteractorImpl(db);
        }
    }
}
