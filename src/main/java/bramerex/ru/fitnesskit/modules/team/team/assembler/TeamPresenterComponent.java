/*
 * Dagger component that gets its interactor from TeamInteractorComponent and returns one cached
 * TeamPresenter per instance. It also declares an injection method for TeamFragment.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamFragment;

@TeamPresenterScope
@Component(dependencies = TeamInteractorComponent.class, modules = TeamPresenterModule.class)
public interface TeamPresenterComponent {
    TeamPresenter presenter();
    void inject(TeamFragment teamFragment);
}
