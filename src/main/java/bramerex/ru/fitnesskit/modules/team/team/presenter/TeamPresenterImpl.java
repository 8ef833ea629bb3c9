/*
 * Receives coach lists from the interactor, stores them as its list data and asks the view to
 * redraw, and opens a clicked coach through a router. Both delivery callbacks behave the same, so
 * after requestCoaches the view is refreshed once with cached data and again when the backend
 * answers.
 */
package bramerex.ru.fitnesskit.modules.team.team.presenter;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import java.util.List;

import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractor;
import bramerex.ru.fitnesskit.modules.team.team.model.interactor.TeamInteractorOutput;
import bramerex.ru.fitnesskit.modules.team.team.router.TeamRouter;
import bramerex.ru.fitnesskit.modules.team.team.router.TeamRouterImpl;
import bramerex.ru.fitnesskit.modules.team.team.view.TeamView;

public class TeamPresenterImpl extends TeamPresenter implements TeamInteractorOutput {

    private TeamRouter router;

    public TeamPresenterImpl(TeamInteractor interactor) {
        super(interactor);
    }

    @Override
    public void setView(TeamView view) {
        super.setView(view);
        if (view != null) {
            // The view must be a Fragment, because the router is built from it.
            router = new TeamRouterImpl(view.getFragmentNavigator(), (Fragment) view);
        } else {
            // With no view attached, clicks go to a router that does nothing instead of one tied
            // to a detached view.
            router = new TeamRouter() {
                @Override
                public void showCoach(CoachData coachData) {

                }
            };
        }
    }

    @Override
    public void requestCoaches() {
        interactor.requestTeam();
    }

    @Override
    public void receiveCoachesData(List<CoachData> coachesData) {
        data = coachesData;
        if (view != null) {
            view.updateView();
        }
    }

    @Override
    public void receiveCoachesDataFromBackend(List<CoachData> coachesData) {
        data = coachesData;
        if (view != null) {
            view.updateView();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the list last received, which is the list the adapter shows.
        router.showCoach(data.get(position));
    }
}
