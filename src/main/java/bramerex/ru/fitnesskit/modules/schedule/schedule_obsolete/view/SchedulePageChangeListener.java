package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.util.List;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.util.UIUtils;

/**
 * Replaces the toolbar title with two text views and slides them while the pager scrolls, so the
 * outgoing and incoming weekday names move together. currentPosition is the settled page.
 * onPageScrolled compares it with the reported position, and uses the previous offset, to decide
 * which title to hide once a swipe settles. ScheduleFragment calls setCurrentPosition after resume
 * and after data updates, and calls clearToolbar on teardown.
 */
public class SchedulePageChangeListener implements ViewPager.OnPageChangeListener {

    private List<String> titles;

    private TextView title1, title2;
    private Toolbar toolbar;
    private int currentPosition;
    private float prevPositionOffset = 0;

    public SchedulePageChangeListener(int currentPosition, LayoutInflater inflater, Toolbar toolbar, int titleColor, List<String> titles) {
        this.currentPosition = currentPosition;
        this.toolbar = toolbar;
        this.titles = titles;

        title1 = (TextView) inflater.inflate(R.layout.schedule_toolbar_textview, null);
        title2 = (TextView) inflater.inflate(R.layout.schedule_toolbar_textview, null);
        title1.setTextColor(titleColor);
        title2.setTextColor(titleColor);
        // title1 shows the settled day; title2 stays hidden until a swipe starts.
        title1.setText(titles.get(currentPosition));
        title2.setVisibility(View.INVISIBLE);
        toolbar.findViewById(R.id.title).setVisibility(View.GONE);
        toolbar.addView(title1);
        toolbar.addView(title2);

        View indicatorView = toolbar.findViewById(R.id.notificationsIndicatorView);
        if (indicatorView != null) {
            indicatorView.bringToFront();
        }

        ViewGroup.LayoutParams params = title1.getLayoutParams();
        // Both titles are 200dp wide, converted to pixels. The slide distance below is taken from
        // title1's width.
        params.width = (int) UIUtils.convertDpToPixel(200);
        title1.setLayoutParams(params);

        params = title2.getLayoutParams();
        params.width = (int) UIUtils.convertDpToPixel(200);
        title2.setLayoutParams(params);
    }

    public void setCurrentPosition(int currentPosition) {
        Log.w("listener", "setCurrentPosition " + currentPosition);
        this.currentPosition = currentPosition;
        // Only title1 is reset, to the given day and back to its unshifted place; title2 is left
        // as it is.
        title1.setText(titles.get(currentPosition));
        title1.setVisibility(View.VISIBLE);
        title1.setTranslationX(0);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // While no nonzero offset has been recorded, the offset is only stored. Callbacks
        // repeating the last offset change nothing.
        if (prevPositionOffset == 0) {
            prevPositionOffset = positionOffset;
            return;
        }
        if (prevPositionOffset == positionOffset) {
            return;
        }
        // An offset of 0 means the pager settled on position. For example, a swipe from day 2 to
        // day 3 ends with position 3; since 2 < 3, title1 (day 2) is hidden and title2 (day 3)
        // stays. A settle below currentPosition hides title2. An equal position keeps the title
        // the last offset favoured: above 0.9 it hides title1, otherwise title2.
        if (positionOffset == 0) {
            if (currentPosition < position) {
                title1.setVisibility(View.INVISIBLE);
            }
            else if (currentPosition == position) {
                if (prevPositionOffset > 0.9) {
                    title1.setVisibility(View.INVISIBLE);
                } else {
                    title2.setVisibility(View.INVISIBLE);
                }
            }
            else {
                title2.setVisibility(View.INVISIBLE);
            }
            currentPosition = position;
            return;
        }
        prevPositionOffset = positionOffset;

        // Between position and position+1, title1 shows day position and title2 the next day. Both
        // shift left by offset times title1's width; for example, offset 0.5 with a width of 600px
        // moves each by -300px. A nonzero offset means position+1 exists.
        if (currentPosition >= position) {
            title1.setVisibility(View.VISIBLE);
            title2.setVisibility(View.VISIBLE);

            title1.setText(titles.get(position));
            title2.setText(titles.get(position + 1));
            title1.setTranslationX(-positionOffset * title1.getWidth());
            title2.setTranslationX(-positionOffset * title1.getWidth());
        } else {
            // A scroll reported beyond the recorded page only moves currentPosition forward.
            currentPosition = position;
        }


    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Undoes the constructor's changes: removes both added titles and shows the toolbar's own
     * title again.
     */
    public void clearToolbar() {
        toolbar.removeView(title1);
        toolbar.removeView(title2);
        toolbar.findViewById(R.id.title).setVisibility(View.VISIBLE);
    }
}
