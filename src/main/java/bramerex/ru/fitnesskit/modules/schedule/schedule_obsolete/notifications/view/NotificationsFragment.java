/*
 * Reminder screen where two number pickers choose a lead time in hours and minutes, and tapping
 * the action text passes the total minutes to RemindPresenter. The presenter comes from the scoped
 * component in the app's component tree. It gets this fragment as its view, which it sends back
 * after scheduling.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.assembler.ScheduleNotificationsPresenterComponent;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter.RemindPresenter;
import bramerex.ru.fitnesskit.util.CommonUtils;

public class NotificationsFragment extends BaseFragment<RemindPresenter> implements ScheduleNotificationsView {

    /**
     * Display labels shared by every instance; picker values are indices into these arrays.
     */
    private static String[] hours = CommonUtils.makeStringSequence(0, 23);
    private static String[] minutes = CommonUtils.makeStringSequence(0, 59);

    private NumberPicker hoursNumberPicker;
    private NumberPicker minutesNumberPicker;

    @Override
    protected void requestData() {

    }

    @Override
    protected void initPresenter() {
        ScheduleNotificationsPresenterComponent presenterComponent = ((FitnessKitApp) getActivity().getApplication()).components().scheduleComponents().notificationsPresenter();
        presenter = presenterComponent.presenter();
        // The view must be set before any tap, since remindLesson ends by calling back on it.
        presenter.setView(this);
    }

    @Override
    protected void initViews(View v) {
        super.initViews(v);

        hoursNumberPicker = v.findViewById(R.id.hours);
        minutesNumberPicker = v.findViewById(R.id.minutes);

        hoursNumberPicker.setDisplayedValues(hours);
        minutesNumberPicker.setDisplayedValues(minutes);

        hoursNumberPicker.setMinValue(0);
        // Max is the last index, so every value has a label from the arrays set above.
        hoursNumberPicker.setMaxValue(hours.length - 1);
        minutesNumberPicker.setMinValue(0);
        minutesNumberPicker.setMaxValue(minutes.length - 1);

        TextView actionTextView = v.findViewById(R.id.action);
        actionTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Lead time in minutes, e.g. 1 hour and 30 minutes gives 90.
                int minutesBefore = hoursNumberPicker.getValue() * 60 + minutesNumberPicker.getValue();
                presenter.remindLesson(minutesBefore);
            }
        });
    }

    @Override
    protected int getLayoutResource() {
        return R.layout.schedule_notifications_fragment;
    }
}
