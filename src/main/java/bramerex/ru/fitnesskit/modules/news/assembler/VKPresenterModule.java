/*
 * Supplies the news presenter, built around whatever interactor the presenter component's
 * dependency provides.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenter;
import bramerex.ru.fitnesskit.modules.news.presenter.VKPresenterImpl;

@Module
public class VKPresenterModule {

    @Provides
    @VKPresenterScope
    public VKPresenter providePresenter(VKInteractor interactor) {
        // Runs once per presenter component because of the scope, so a new presenter appears only
        // after the component is rebuilt.
        return new VKPresenterImpl(interactor);
    }
}
