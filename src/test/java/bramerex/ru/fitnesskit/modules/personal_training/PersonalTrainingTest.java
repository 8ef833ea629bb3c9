/*
 * Tests a client's request for a personal training with a coach. Each test signs in, opens a coach
 * from the team list, picks a service and a date, then taps a start time in the time grid. Each
 * test checks the dialog text that answers the request. The helpers run in a fixed order:
 * openForm, then pickDate, then slot. pickDate must come before slot because it waits until the
 * coach's busy times for that day are loaded and the grid is rebuilt.
 */
package bramerex.ru.fitnesskit.modules.personal_training;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings;

/** A request for a personal training with a coach (off: CLIENT_CAN_ENROLL_TO_COACH=false). */
@Config(qualifiers = "h2000dp")
public class PersonalTrainingTest extends AppTest {

    /**
     * Full text of the dialog shown when a request is accepted; compared as a whole against the
     * dialog text.
     */
    private static final String TAKEN = "Заявка на Персональная тренировка принята. "
            + "Статус и управление заявкой доступны в разделе Мои тренировки";

    /**
     * The same slot may be requested only once. A repeat request for the selected slot is refused
     * because the coach is now busy then. A request made on another date turns that time off when
     * the date is opened again.
     */
    @Test
    public void requestForAFreeTimeIsTakenOnce() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openForm(activity, "Анна Смирнова", "Персональная тренировка");
        pickDate(activity, LocalDate.now().plusDays(2));
        // Only the fixture's appointment at 15:00 makes that slot disabled, so the wait also
        // proves the busy times have arrived.
        waitFor("her busy time (appointment at 15:00)", () -> !slot(activity, "15:00").isEnabled());
        assertTrue(slot(activity, "12:00").isEnabled());

        slot(activity, "12:00").performClick();
        click(activity, "Оставить заявку");
        waitForDialogText(TAKEN);

        // The 12:00 slot is still selected, so this sends the same request a second time.
        click(activity, "Оставить заявку");
        waitForDialogText("Не удалось оставить заявку. Тренер занят в это время");

        // Day 10 of next year is far enough away that today's request cannot already occupy it.
        LocalDate nextYear = LocalDate.now().plusYears(1).withDayOfYear(10);
        pickDate(activity, nextYear);
        slot(activity, "12:00").performClick();
        click(activity, "Оставить заявку");
        // Choosing the same date again reloads the busy times, which now include the request just
        // made, so 12:00 must be disabled.
        pickDate(activity, nextYear);
        assertFalse(slot(activity, "12:00").isEnabled());
    }

    /**
     * Two refusals on one form: a service that is not paid, then a date that has already passed.
     */
    @Test
    public void unpaidServiceAndPastTimeAreRefused() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openForm(activity, "Олег Волков", "Персональная тренировка по боксу");
        pickDate(activity, LocalDate.now().plusDays(2));
        slot(activity, "12:00").performClick();
        click(activity, "Оставить заявку");
        waitForDialogText("Не удалось записаться на тренировку. Необходимо для начала её оплатить");

        // No slot is tapped after the past date is chosen; the refusal comes from the request
        // itself.
        pickDate(activity, LocalDate.now().minusDays(1));
        click(activity, "Оставить заявку");
        waitForDialogText("Для записи на персональную тренировку необходимо приобрести соответствующую услугу "
                + "или их пакет. Для этого вернитесь на экран описания тренера и нажмите «Услуги».");
    }

    /**
     * Reaches the coach through the "Ещё" menu and its "Наша команда" row. It waits for the
     * coach's name before clicking, because the team list loads asynchronously.
     */
    private static void openCoach(Activity activity, String coach) throws Exception {
        click(activity, "Ещё");
        clickRow(activity, "Наша команда");
        waitForText(activity, coach);
        clickRow(activity, coach);
    }

    /** Signs in, turns enrolment on, opens the coach's request form and picks the service. */
    private static void openForm(BottomNavigationBarActivity activity, String coach, String service) throws Exception {
        signIn(activity);
        // A static flag; it must be true before the coach screen opens, or the "Записаться" action
        // the next line taps is not offered.
        TeamSettings.CLIENT_CAN_ENROLL_TO_COACH = true;
        openCoach(activity, coach);
        click(activity, "Записаться");
        waitForText(activity, "Выберите услугу");
        clickRow(activity, "Услуга");
        // The service list appears in a dialog, so the wait is on dialog text and the choice is
        // confirmed with "ОК".
        waitForDialogText(service);
        clickInDialog("ОК");
        waitForText(activity, service);
    }

    /** Picks the date in the date dialog and waits for the coach's busy time that day. */
    private static void pickDate(Activity activity, LocalDate date) throws Exception {
        clickRow(activity, "Дата");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months start at zero while LocalDate months start at one, so March (3)
        // is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Loading counts as finished once the shown fragment holds no child fragments.
        waitFor("the busy time", () -> shown(activity).getChildFragmentManager().getFragments().isEmpty());
    }

    /** The start time of the picker that shows the time. */
    private static TextView slot(Activity activity, String time) {
        // The time picker is a grid: each child is a row ViewGroup, and each row's children are
        // TextViews holding start times.
        ViewGroup picker = activity.findViewById(R.id.timePickerPersonalTraining);
        for (int row = 0; row < picker.getChildCount(); row++) {
            ViewGroup slots = (ViewGroup) picker.getChildAt(row);
            for (int i = 0; i < slots.getChildCount(); i++) {
                View slot = slots.getChildAt(i);
                // contentEquals compares against the CharSequence from getText without converting
                // it to a String first. A child that is not a TextView would fail the cast here.
                if (time.contentEquals(((TextView) slot).getText())) {
                    return (TextView) slot;
                }
            }
        }
        // Fails the test when no slot shows this time, rather than returning null.
        throw new AssertionError("no time " + time);
    }
}
