/*
 * Schedule screen variant for sections only. It hides the inherited category switch and, when
 * asked for data, points the shared presenter at the sections interactor taken from the app
 * components.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.sections;

import android.view.View;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view.ScheduleFragment;

public class SectionsFragment extends ScheduleFragment {


    @Override
    protected void initScheduleTypeSegmentedControl(View view) {
        scheduleType = view.findViewById(R.id.schedule_type);
        scheduleType.setVisibility(View.GONE);
    }

    @Override
    protected void requestData() {
        presenter.requestSections(
                ((FitnessKitApp) getActivity().getApplication()).components().scheduleComponents());
    }
}
