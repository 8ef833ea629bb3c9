/*
 * Binds FreezePresenter to a FreezePresenterImpl built around the given interactor. The scope
 * annotation makes the component keep one presenter per instance.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import dagger.Provides;

import bramerex.ru.fitnesskit.modules.freeze.model.interactor.FreezeInteractor;
import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenter;
import bramerex.ru.fitnesskit.modules.freeze.presenter.FreezePresenterImpl;

@dagger.Module
public class FreezePresenterModule {

    @Provides
    @FreezePresenterScope
    public FreezePresenter providePresenter(FreezeInteractor interactor) {
        return new FreezePresenterImpl(interactor);
    }
}
