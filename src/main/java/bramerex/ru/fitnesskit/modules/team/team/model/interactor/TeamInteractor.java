/*
 * Abstract coach-loading interactor built over the shared DB that reports its results to a
 * TeamInteractorOutput, the listener type given to BaseInteractor.
 */
package bramerex.ru.fitnesskit.modules.team.team.model.interactor;

import bramerex.ru.fitnesskit.base.BaseInteractor;
import bramerex.ru.fitnesskit.db.DB;

public abstract class TeamInteractor extends BaseInteractor<TeamInteractorOutput> {

    public TeamInteractor(DB db) {
        super(db);
    }

    abstract public void requestTeam();
    abstract public void requestTeamFromDB();
    abstract public void requestTeamFromBackend();
}
