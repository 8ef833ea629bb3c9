/*
 * Supplies one DayFragment per entry in ScheduleSettings.WEEK_DAYS, each titled with its entry.
 * Every page reports POSITION_NONE, so notifyDataSetChanged destroys and recreates all of them.
 * Because no state is saved, recreated pages start fresh from the presenter's data.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;

public class ScheduleFragmentPagerAdapter extends FragmentStatePagerAdapter {

    ScheduleFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Parcelable saveState() {
        return null;      // pager state is not saved
    }

    @Override
    public Fragment getItem(int position) {
        return DayFragment.newInstance(position);
    }

    @Override
    public int getCount() {
        return ScheduleSettings.WEEK_DAYS.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return ScheduleSettings.WEEK_DAYS.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
