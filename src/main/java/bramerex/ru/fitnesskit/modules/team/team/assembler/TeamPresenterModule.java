/*
 * Dagger module that wraps the supplied TeamInteractor in a TeamPresenterImpl. Its scope
 * annotation matches the component's, so Dagger keeps one presenter per component.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import dagger.Provides;

import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter;
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenterImpl;

@dagger.Module
public class TeamPresenterModule {
    @TeamPresenterScope
    @Provides
    public TeamPresenter providePresenter(TeamInteractor interactor) {
        return new TeamPresenterImpl(interactor);
    }
}
