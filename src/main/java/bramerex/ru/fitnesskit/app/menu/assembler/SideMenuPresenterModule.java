package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.Module;
import dagger.Provides;

import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;

@Module
public class SideMenuPresenterModule {

    @SideMenuPresenterScope
    @Provides
    public SideMenuPresenter providePresenter(SideMenuInteractor interactor) {
        return new SideMenuPresenter(interactor);
    }
}
