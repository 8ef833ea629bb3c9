/*
 * One page of the weekly pager, listing a single day's lessons from the schedule presenter. The
 * day index comes from the arguments set in newInstance. The adapter reads that day's count and
 * items from the presenter on every redraw. Tapping a lesson opens a two-item dialog: the first
 * hands the lesson to the notifications presenter and navigates to the notifications screen, and
 * the second cancels its notification through the schedule presenter.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;

public class DayFragment extends BaseFragment<SchedulePresenter> {

    public static final String DAY_ARG = "DAY_ARG";
    private ListView lessonsListView;
    public static final String REMIND = "Напомнить";
    public static final String CANCEL_REMIND = "Не напоминать";

    public static DayFragment newInstance(int page) {
        Bundle args = new Bundle();
        args.putInt(DAY_ARG, page);
        DayFragment fragment = new DayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void initViews(View v) {
        lessonsListView = v.findViewById(R.id.lessons_list_view);
        // Made final so the click listeners below keep this page's day.
        final int day = getArguments().getInt(DAY_ARG);
        lessonsListView.setAdapter(new LessonsAdapter(getActivity(), presenter, day));
        lessonsListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                presenter.lessonItemSelected(day, position);
                new AlertDialog.Builder(getContext()).setItems(new String[] {REMIND, CANCEL_REMIND}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index into the items array: 0 is REMIND, and any other
                        // value is CANCEL_REMIND.
                        if (which == 0) {
                            ((FitnessKitApp) getActivity().getApplication()).components().scheduleComponents()
                                    .notificationsPresenter().presenter().setLesson(presenter.getLessonData(day, position));
                            getFragmentNavigator().navigateToScheduleNotifications();
                        } else {
                            presenter.cancelNotification(day, position);
                        }
                    }
                }).show();
            }
        });
        // This runs each time the page's views are built. The pager adapter returns POSITION_NONE,
        // so a data update recreates the pages and evaluates this check again.
        if (presenter.getLessonsCount(day) == 0) {
            addErrorLabel("Нет занятий", v);
        }
        else {
            removeErrorLabel();
        }
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.schedule_day_fragment;
    }

    @Override
    protected void initPresenter() {
        // The fragment does not register itself as the presenter's view. It is refreshed when
        // ScheduleFragment.updateView rebuilds the pages.
        FitnessKitApp app = (FitnessKitApp) getActivity().getApplication();
        presenter = app.components().scheduleComponents().presenter().presenter();
    }

    @Override
    protected void clearPresenter() {

    }

    /**
     * Returns early when the fragment is detached from an activity. Otherwise it shows the message
     * in the inherited errorLabel and hides the list in its place.
     */
    protected void addErrorLabel(String errorText, View containerContentView) {
        if (getActivity() == null) {
            return;
        }
        if (containerContentView != null) {
            errorLabel.setVisibility(View.VISIBLE);
            errorLabel.setText(errorText);
            lessonsListView.setVisibility(View.GONE);
        }
    }

}
