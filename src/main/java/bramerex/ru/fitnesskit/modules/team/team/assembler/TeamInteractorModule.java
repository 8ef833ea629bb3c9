/*
 * Dagger module that wraps the given DB in a TeamInteractorImpl. Its scope annotation matches the
 * component's, so Dagger keeps one instance per component.
 */
package bramerex.ru.fitnesskit.modules.team.team.assembler;

import dagger.Provides;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorImpl;

@dagger.Module
public class TeamInteractorModule {
    @TeamInteractorScope
    @Provides
    public TeamInteractor provideTeamInteractor(DB db) {
        return new TeamInteractorImpl(db);
    }
}
