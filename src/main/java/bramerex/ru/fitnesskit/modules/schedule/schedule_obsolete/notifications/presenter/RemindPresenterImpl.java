/*
 * Schedules a one-off local reminder for a weekly lesson. setLesson stores the lesson;
 * remindLesson then works out the next alarm time from the lesson's start time and weekday minus
 * the lead time. It packs name, start time and identifier into a broadcast for
 * NotificationRequestReceiver, registers that broadcast with AlarmManager and sends the view back.
 * The hashed lesson identifier is the PendingIntent request code, so setting a reminder again for
 * the same lesson replaces the earlier alarm.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.presenter;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleUtils;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view.NotificationRequestReceiver;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;
import bramerex.ru.fitnesskit.util.CommonUtils;

public class RemindPresenterImpl extends RemindPresenter {

    public static final String TAG = "RemindPresenterImpl";
    /**
     * Extra keys shared with NotificationRequestReceiver, which reads them back from the fired
     * broadcast.
     */
    public static final String LESSON_NAME = "LESSON_NAME";
    public static final String LESSON_START_TIME = "LESSON_START_TIME";
    public static final String LESSON_IDENTIFIER = "LESSON_IDENTIFIER";

    private Context context;
    /**
     * Set through setLesson and read by remindLesson, so it must be set before a reminder is
     * requested.
     */
    private LessonData lesson;

    public RemindPresenterImpl(Context context) {
        this.context = context;
    }

    @Override
    public void remindLesson(int minutesBefore) {
        Log.d(TAG, "remind lesson tapped");
        Calendar notificationCalendar = calculateNotificationDate(minutesBefore);
        Log.d(TAG, String.valueOf(notificationCalendar));
        scheduleNotification(notificationCalendar);
        // Leaves the screen once the alarm is registered.
        view.back();
    }

    @Override
    public void setLesson(LessonData lesson) {
        this.lesson = lesson;
    }


    private Calendar calculateNotificationDate(int minutesBefore) {
        // The start time is expected as hours and minutes joined by a dot, e.g. 18.30; the parsed
        // Date falls on 1 January 1970, so only its clock time is used.
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH.mm");
        Calendar calendar = Calendar.getInstance();
        Date date;
        try {
            date = dateFormat.parse(lesson.getStartTime());
            // The lesson's weekDay is one-based (Monday 1); getWeekDay takes an index from 0.
            int lessonDay = CommonUtils.getWeekDay(lesson.getWeekDay() - 1);
            int today = calendar.get(Calendar.DAY_OF_WEEK);
            // Days from today to the lesson's weekday, wrapped into 0..6: with the lesson on day 2
            // and today day 6 this gives -4, then 3.
            int daysBeforeLesson = lessonDay - today;
            if (daysBeforeLesson < 0) {
                daysBeforeLesson += 7;
            }

            Calendar notificationCalendar = Calendar.getInstance();
            notificationCalendar.setTime(date);
            // Moves the parsed clock time onto today's date before the day offset is added.
            notificationCalendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
            // Shifts by calendar days to the lesson, keeping its clock time across a daylight-saving
            // change, then back by the lead time, e.g. 3 days ahead and 90 minutes before.
            notificationCalendar.add(Calendar.DAY_OF_MONTH, daysBeforeLesson);
            notificationCalendar.add(Calendar.MINUTE, -minutesBefore);

            // If the reminder time has already passed, it moves to next week's lesson. Example: a
            // lesson today at 10.00 with a 30 minute lead, checked at 12:00.
            if (calendar.getTimeInMillis() > notificationCalendar.getTimeInMillis()) {
                notificationCalendar.add(Calendar.DAY_OF_MONTH, 7);
            }
            return notificationCalendar;

        } catch (ParseException e) {
            new ErrorHandler().handle("Error scheduling notification, startTime = " + lesson.getStartTime());
            new ErrorHandler().handle(e.getMessage());
            // On an unparsable start time the current moment is returned, so the alarm is set for
            // now.
            return calendar;
        }
    }

    private void scheduleNotification(Calendar calendar) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent requestIntent = createNotificationIntent();
        PendingIntent alarmIntent = createPendingIntent(requestIntent);
        startAlarm(alarmManager, calendar, alarmIntent);
    }

    private Intent createNotificationIntent() {
        Intent intent = NotificationRequestReceiver.createEmptyIntent();
        intent.putExtra(LESSON_NAME, lesson.getName());
        intent.putExtra(LESSON_START_TIME, lesson.getStartTime());
        intent.putExtra(LESSON_IDENTIFIER, ScheduleUtils.createNotificationIdentifier(lesson));
        return intent;
    }

    private PendingIntent createPendingIntent(Intent intent) {
        String notificationIdentifier = ScheduleUtils.createNotificationIdentifier(lesson);
        // FLAG_UPDATE_CURRENT puts the new extras onto an existing matching PendingIntent;
        // FLAG_IMMUTABLE keeps later senders from filling in its Intent.
        return PendingIntent.getBroadcast(context, notificationIdentifier.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void startAlarm(AlarmManager alarmManager, Calendar calendar, PendingIntent alarmIntent) {
        // From API 19 set() may be deferred and batched, so setExact is used there to fire at the
        // computed time; RTC_WAKEUP wakes the device.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent);
        }
    }

}
