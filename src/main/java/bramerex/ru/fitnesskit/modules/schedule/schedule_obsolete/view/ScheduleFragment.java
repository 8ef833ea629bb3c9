/*
 * Hosts the weekly schedule: a pager with one DayFragment per weekday, a toolbar title that
 * follows swipes, and a segmented switch between three lesson categories. The fragment registers
 * as the presenter's view. Picking a category makes the presenter swap interactors and load, and
 * the reply comes back through updateView, which rebuilds the pages and resets the title. The
 * adapter, pager and page listener are created in initViews, before any data request is made, and
 * onDestroyView undoes the listener's toolbar changes.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import info.hoang8f.android.segmented.SegmentedGroup;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.base.BaseFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.assembler.ScheduleComponents;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;
import bramerex.ru.fitnesskit.util.CommonUtils;

public class ScheduleFragment extends BaseFragment<SchedulePresenter> implements ScheduleView {

    public final static String TAG = "ScheduleFragment";
    protected ViewPager pager;
    private ScheduleFragmentPagerAdapter adapter;
    private SchedulePageChangeListener pageChangeListener;
    protected SegmentedGroup scheduleType;
    private boolean shouldUpdateFlag = false;


    @Override
    protected void initPresenter() {
        FitnessKitApp app = (FitnessKitApp) getActivity().getApplication();
        presenter = app.components().scheduleComponents().presenter().presenter();
        // Registering as the view lets receivedLessonsData call updateView on this fragment.
        presenter.setView(this);
    }

    @Override
    protected void initViews(View v, LayoutInflater inflater) {
        super.initViews(v, inflater);
        setToolbarTitle("");

        adapter = new ScheduleFragmentPagerAdapter(getChildFragmentManager());
        pager = v.findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // The pager opens on today's weekday without animation. The listener is then built from
        // that position, so the toolbar title starts on the same day.
        pager.setCurrentItem(CommonUtils.getWeekDayIndex(), false);
        pageChangeListener = new SchedulePageChangeListener(pager.getCurrentItem(), inflater,
                ((MainActivity) getActivity()).getToolbar(), ContextCompat.getColor(getContext(), Settings.NAVIGATION_BAR_TEXT_COLOR),
                ScheduleSettings.WEEK_DAYS);
        pager.addOnPageChangeListener(pageChangeListener);

        // This is called last because its final toggle triggers a lesson request whose reply calls
        // updateView, which needs the adapter and listener created above.
        initScheduleTypeSegmentedControl(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-syncs the toolbar title to the page shown when the screen comes back.
        pageChangeListener.setCurrentPosition(pager.getCurrentItem());
    }

    protected void initScheduleTypeSegmentedControl(View view) {
        scheduleType = view.findViewById(R.id.schedule_type);
        // Hiding the tabs only removes the switch from view. The listener and the initial toggle
        // below still run, so group lessons still load.
        if (ScheduleSettings.SHOULD_HIDE_SCHEDULE_TABS) {
            scheduleType.setVisibility(View.GONE);
        }
        RadioButton group = view.findViewById(R.id.group);
        RadioButton martialArts = view.findViewById(R.id.martial_arts);
        RadioButton children = view.findViewById(R.id.children);

        if (group != null) {
            // An empty configured label collapses that button to zero width, which hides the
            // category while keeping the button in the group.
            if (ScheduleSettings.SCHEDULE_TYPES[0].isEmpty()) {
                ViewGroup.LayoutParams params = group.getLayoutParams();
                params.width = 0;
                group.setLayoutParams(params);
            }
            group.setText(ScheduleSettings.SCHEDULE_TYPES[0]);
        }
        if (martialArts != null) {
            if (ScheduleSettings.SCHEDULE_TYPES[1].isEmpty()) {
                ViewGroup.LayoutParams params = martialArts.getLayoutParams();
                params.width = 0;
                martialArts.setLayoutParams(params);
            }
            martialArts.setText(ScheduleSettings.SCHEDULE_TYPES[1]);
        }
        if (children != null) {
            if (ScheduleSettings.SCHEDULE_TYPES[2].isEmpty()) {
                ViewGroup.LayoutParams params = children.getLayoutParams();
                params.width = 0;
                children.setLayoutParams(params);
            }
            children.setText(ScheduleSettings.SCHEDULE_TYPES[2]);
        }


        // Each button id maps to one category request; any other id does nothing.
        scheduleType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int id) {
                ScheduleComponents scheduleComponents = ((FitnessKitApp) getActivity().getApplication()).components().scheduleComponents();
                if (id == R.id.group) {
                    presenter.requestGroupLessons(scheduleComponents);
                } else if (id == R.id.martial_arts) {
                    presenter.requestMartialArts(scheduleComponents);
                } else if (id == R.id.children) {
                    presenter.requestSections(scheduleComponents);
                }
            }
        });
        // Checking the first button fires the listener above, so group lessons are the first load.
        group.toggle();
    }

    @Override
    protected void requestData() {

    }

    @Override
    protected int getLayoutResource() {
        return R.layout.schedule_fragment_obsolete;
    }

    @Override
    public void updateView() {
        // The pager adapter reports every page as POSITION_NONE, so this recreates all day pages
        // and each one reads the new lessons.
        adapter.notifyDataSetChanged();
        pageChangeListener.setCurrentPosition(pager.getCurrentItem());
    }

    @Override
    public void onDestroyView() {
        // The adapter is detached before the base teardown, and clearToolbar then removes the
        // added titles and restores the toolbar's own title.
        pager.setAdapter(null);
        super.onDestroyView();
        pageChangeListener.clearToolbar();
    }

    @Override
    protected String getScreenName() {
        return "Расписание";
    }
}
