/*
 * List adapter for one day's lessons that keeps no data of its own. Count and items are read from
 * the presenter for a fixed day on every call, so the list shows whatever the presenter holds when
 * it draws. Rows are inflated only when none is recycled. initView sets every text and visibility
 * on each bind, so a reused row keeps nothing from the lesson it showed before.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.SchedulePresenter;

class LessonsAdapter extends BaseAdapter {

    protected Context context;
    protected LayoutInflater lInflater;
    protected SchedulePresenter presenter;
    /**
     * The fixed weekday index passed to every presenter call, matching the hosting DayFragment's
     * argument.
     */
    private int day;

    LessonsAdapter(Context context, SchedulePresenter presenter, int day) {
        this.context = context;
        this.presenter = presenter;
        this.day = day;
        lInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return presenter.getLessonsCount(day);
    }

    @Override
    public LessonData getItem(int position) {
        return presenter.getLessonData(day, position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across data reloads.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is a row the list offers for reuse; a new row is inflated only when it is
        // null.
        View view = convertView;
        if (view == null) {
            view = lInflater.inflate(R.layout.schedule_list_element_lesson_v1, parent, false);
        }

        initView(view, getItem(position));

        return view;
    }


    @SuppressWarnings("ConstantConditions")
    private void initView(View view, LessonData item) {
        TextView nameText = view.findViewById(R.id.lesson_name_text_view);
        TextView timeStartText = view.findViewById(R.id.start_time_text_view);
        TextView timeEndText = view.findViewById(R.id.end_time_text_view);
        TextView placeText = view.findViewById(R.id.place_text_view);

        LinearLayout lessonDescriptionPlaceLayout = view.findViewById(R.id.lessonDescriptionPlaceLayout);
        // The place row is shown only when the cabinet string is non-empty.
        String cabinet = item.getCabinet();
        if (!cabinet.equals("")) {
            lessonDescriptionPlaceLayout.setVisibility(View.VISIBLE);
        } else {
            lessonDescriptionPlaceLayout.setVisibility(View.GONE);
        }
        TextView teacherTextView = view.findViewById(R.id.teacherTextView);
        // An empty teacher name hides the label. Otherwise the short name is preferred, and the
        // full name is used when the short name is null or empty.
        String teacherText = item.getTeacherData().getName();
        if (!teacherText.equals("")) {
            String teacherShortName = item.getTeacherData().getShortName();
            if (TextUtils.isEmpty(teacherShortName)) {
                teacherTextView.setText(item.getTeacherData().getName());
            } else {
                teacherTextView.setText(teacherShortName);
            }
            teacherTextView.setVisibility(View.VISIBLE);
        } else {
            teacherTextView.setVisibility(View.GONE);
        }

        nameText.setText(item.getName());
        timeStartText.setText(item.getStartTime());
        timeEndText.setText(item.getEndTime());
        placeText.setText(item.getCabinet());

        ImageView colorLessonImageView = view.findViewById(R.id.colorLessonImageView);
        ImageView payLessonImageView = view.findViewById(R.id.payLessonImageView);
        ImageView appointmentLessonImageView = view.findViewById(R.id.appointmentLessonImageView);

        // Without a colour, the marker uses the app's primary colour. A set value goes to
        // Color.parseColor, which accepts forms such as "#RRGGBB" and throws
        // IllegalArgumentException on a string it cannot parse.
        if (TextUtils.isEmpty(item.getColor())) {
            colorLessonImageView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            colorLessonImageView.setBackgroundColor(Color.parseColor(item.getColor()));
        }
        // INVISIBLE keeps the icon's space, unlike GONE, so the row keeps the same layout whether
        // or not the lesson is paid.
        if (item.getPay()) {
            payLessonImageView.setVisibility(View.VISIBLE);
        } else {
            payLessonImageView.setVisibility(View.INVISIBLE);
        }
        // The appointment icon follows the same rule as the pay icon, keeping its space when
        // hidden.
        if (item.getAppointment()) {
            appointmentLessonImageView.setVisibility(View.VISIBLE);
        } else {
            appointmentLessonImageView.setVisibility(View.INVISIBLE);
        }
    }
}
