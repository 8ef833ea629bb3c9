/*
 * Checks the reminder flow of the older sections schedule. Tapping a lesson row opens a list
 * dialog: "Напомнить" with an hours picker sets an exact alarm, and "Не напоминать" removes it.
 * The expected trigger time is derived from the lesson data held by the schedule presenter in the
 * app's component graph. The test first checks the toolbar's weekday label. It finishes by sending
 * the alarm's saved intent and reading the notification that results. tapTuesdayLesson and choose
 * are the shared steps; choose always acts on the latest dialog Robolectric recorded.
 */
package bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.temporal.TemporalAdjusters;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.presenter.LessonData;

/** A sections lesson row sets a reminder, an exact alarm for the lesson's coming weekday, or cancels it. */
public class ReminderTest extends AppTest {

    /** Turns the week pager to Tuesday and taps its lesson row. */
    private static void tapTuesdayLesson(BottomNavigationBarActivity activity) throws Exception {
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1, false);
        // Paging without animation can still rebuild the page, so the row is awaited before the
        // tap.
        waitForText(activity, "Шахматы для детей");
        clickRow(activity, "Шахматы для детей");
    }

    /** Chooses the row of the shown list dialog that reads the text. */
    private static void choose(String text) throws Exception {
        // The latest dialog is the one the last row tap opened.
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < list.getCount(); i++) {
            // Items are compared with equals against the text, so they must be the strings
            // themselves. The loop does not stop at a match, so every matching row is clicked.
            if (text.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        // Lets the dialog's choice take effect before the caller goes on.
        settle();
    }

    @Test
    public void lessonRowSetsAndCancelsAnAlarmThatShowsTheLesson() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        activity.getNavigator().navigateToSections();
        settle();
        // The toolbar shows the page's weekday within its bounds.
        Toolbar toolbar = activity.getToolbar();
        // The pager's current page indexes WEEK_DAYS, giving the weekday name the toolbar should
        // show.
        String today = ScheduleSettings.WEEK_DAYS.get(((ViewPager) activity.findViewById(R.id.pager)).getCurrentItem());
        boolean shown = false;
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View view = toolbar.getChildAt(i);
            // With |=, any one child passes: it must be a TextView with that text, lying between
            // the toolbar's left edge and its width.
            shown |= view instanceof TextView && today.contentEquals(((TextView) view).getText())
                    && view.getLeft() >= 0 && view.getRight() <= toolbar.getWidth();
        }
        assertTrue(today + " in the toolbar", shown);

        tapTuesdayLesson(activity);
        // Read before choosing, so its weekday is known when the expected alarm time is built.
        LessonData lesson = ((FitnessKitApp) activity.getApplication()).components().scheduleComponents()
                .presenter().presenter().getLessonData(1, 0);
        choose("Напомнить");
        ((NumberPicker) shown(activity).requireView().findViewById(R.id.hours)).setValue(1);
        // The hours picker was set to 1 before confirming.
        click(activity, "Напомнить");

        ShadowAlarmManager alarms = shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // The lesson's weekday, today or later, at 15:00. With the picker at 1, this is one hour
        // before the 16.00 start named in the notification below.
        LocalDateTime at = LocalDate.now().with(TemporalAdjusters.nextOrSame(DayOfWeek.of(lesson.getWeekDay())))
                .atTime(15, 0);
        // If that time today has already passed, the alarm belongs to the same weekday next week.
        if (at.isBefore(LocalDateTime.now())) {
            at = at.plusWeeks(1);
        }
        // Compared as epoch milliseconds in the system zone, matching how the alarm stores its
        // trigger time.
        assertEquals(at.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), alarm.triggerAtTime);
        // A zero window marks an exact alarm rather than an inexact one.
        assertEquals(0, alarm.getWindowLengthMs());

        // The row is tapped again to open the dialog a second time, this time to cancel.
        tapTuesdayLesson(activity);
        choose("Не напоминать");
        assertTrue(alarms.getScheduledAlarms().isEmpty());

        // What the alarm sends when it rings shows the lesson's notification.
        activity.sendBroadcast(shadowOf(alarm.operation).getSavedIntent());
        // Lets the receiver run and post its notification before the manager is queried.
        settle();
        Notification notification = shadowOf((NotificationManager) activity.getSystemService(
                Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        // The first notification posted carries the lesson name as its title.
        assertEquals("Шахматы для детей", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Ваша тренировка начнётся в 16.00",
                notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
