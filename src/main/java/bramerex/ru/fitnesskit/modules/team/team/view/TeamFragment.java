/*
 * Shows the club's coaches in a ListView and wires a presenter from the app's component graph to
 * an adapter. Loading starts through requestData, and each presenter update refreshes the list and
 * toggles an error label.
 */
package bramerex.ru.fitnesskit.modules.team.team.view;

import android.view.View;
import android.widget.ListView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.team.team.presenter.TeamPresenter;

public class TeamFragment extends BaseFragment<TeamPresenter> implements TeamView {

    private ListView teamListView;
    private TeamListViewAdapter adapter;

    @Override
    protected void initPresenter() {
        presenter = ((FitnessKitApp) getActivity().getApplication())
                .components().teamComponents().presenter().presenter();
        presenter.setView(this);
    }

    @Override
    protected void initViews(View rootView) {
        setToolbarTitle("Наша команда");

        teamListView = rootView.findViewById(R.id.list_view);
        adapter = createAdapter();
        teamListView.setAdapter(adapter);
        // The presenter is also the click listener, so initPresenter must already have set it.
        teamListView.setOnItemClickListener(presenter);
    }

    protected TeamListViewAdapter createAdapter() {
        return new TeamListViewAdapter(getContext(), presenter);
    }

    @Override
    protected void requestData() {
        presenter.requestCoaches();
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.team_fragment;
    }

    @Override
    public void updateView() {
        adapter.notifyDataSetChanged();
        // An empty list shows the error label; with an empty cache it appears on the first update
        // and goes away if the backend later returns coaches.
        if (presenter.getCount() == 0) {
            addErrorLabel("Нет соединения");
        } else {
            removeErrorLabel();
        }
    }
}
