/*
 * Dagger component that exposes a TeamInteractor, built by TeamInteractorModule from the DB that
 * AppComponent supplies and cached once per component instance.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;

@TeamInteractorScope
@Component(dependencies = AppComponent.class, modules = TeamInteractorModule.class)
public interface TeamInteractorComponent {
    TeamInteractor interactor();
}
