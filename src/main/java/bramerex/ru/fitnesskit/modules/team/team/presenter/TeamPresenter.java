/*
 * Abstract presenter for the coach list: BaseListPresenter holds the CoachData items, it serves as
 * the list's item-click listener, and requestCoaches starts a load.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter;

import android.widget.AdapterView;

import bramerex.ru.fitnesskit.base.BaseListPresenter;
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamView;

public abstract class TeamPresenter extends BaseListPresenter<TeamView, TeamInteractor, CoachData> implements AdapterView.OnItemClickListener {

    public TeamPresenter(TeamInteractor interactor) {
        super(interactor);
    }

    abstract public void requestCoaches();
}
