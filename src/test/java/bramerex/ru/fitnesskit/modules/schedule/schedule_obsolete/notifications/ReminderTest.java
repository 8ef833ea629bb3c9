package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications.view.NotificationsFragment;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;

/** A lesson reminder is set as an exact alarm and, when it fires, shows the lesson's notification. */
public class ReminderTest extends AppTest {

    private final TimeZone zone = TimeZone.getDefault();

    /** A zone without clock changes, so the reminder's days are always 24 hours. */
    @Before
    public void zoneWithoutClockChanges() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** A lesson on the week day `days` from today (the app counts week days from Monday = 0). */
    private static LessonData lesson(int days, String startTime) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, days);
        LessonData lesson = new LessonData();
        lesson.setName("Бокс");
        lesson.setStartTime(startTime);
        lesson.setWeekDay((day.get(Calendar.DAY_OF_WEEK) + 5) % 7);
        lesson.setCabinet("Зал 1");
        return lesson;
    }

    private static long at(int days, int hour, int minute) {
        Calendar time = Calendar.getInstance();
        time.add(Calendar.DAY_OF_MONTH, days);
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        time.set(Calendar.SECOND, 0);
        time.set(Calendar.MILLISECOND, 0);
        return time.getTimeInMillis();
    }

    private static ShadowAlarmManager alarms(BottomNavigationBarActivity activity) {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    /** Opens the reminder screen for the lesson, picks the lead time and taps "Напомнить". */
    private static void remind(BottomNavigationBarActivity activity, LessonData lesson, int hours, int minutes)
            throws Exception {
        activity.getNavigator().navigateToScheduleNotifications();
        settle();
        // The caller of the screen hands it the lesson.
        ((FitnessKitApp) activity.getApplication()).components().scheduleComponents()
                .notificationsPresenter().presenter().setLesson(lesson);
        View screen = shown(activity).requireView();
        ((NumberPicker) screen.findViewById(R.id.hours)).setValue(hours);
        ((NumberPicker) screen.findViewById(R.id.minutes)).setValue(minutes);
        click(activity, "Напомнить");
    }

    @Test
    public void reminderFiresAsTheLessonNotification() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        remind(activity, lesson(1, "18.30"), 1, 30);
        assertFalse(shown(activity) instanceof NotificationsFragment);

        ShadowAlarmManager.ScheduledAlarm alarm = alarms(activity).getNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(at(1, 17, 0), alarm.triggerAtTime);

        alarm.operation.send();
        settle();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Бокс", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ваша тренировка начнётся в 18.30",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void reminderGoesToTheNextLessonOfThatWeekDay() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // Yesterday's week day: the lesson six days ahead.
        remind(activity, lesson(-1, "12.00"), 0, 0);
        // Today's lesson whose reminder time has passed: next week's.
        remind(activity, lesson(0, "00.00"), 0, 0);
        // Setting the same lesson again replaces its alarm.
        remind(activity, lesson(-1, "12.00"), 0, 0);
        Set<Long> times = new HashSet<>();
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms(activity).getScheduledAlarms()) {
            times.add(alarm.triggerAtTime);
        }
        assertEquals(new HashSet<>(Arrays.asList(at(6, 12, 0), at(7, 0, 0))), times);
        assertEquals(2, alarms(activity).getScheduledAlarms().size());
    }
}
