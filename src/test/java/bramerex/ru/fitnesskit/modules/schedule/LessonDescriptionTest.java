/*
 * Drives the lesson description screen reached from the timetable through four cases: enrolling
 * then cancelling, a paid lesson leading to pre-payment, a lost session, and enrolment refused for
 * a lesson that has begun or is full. Each test starts from signedInTimetable, which signs in and
 * waits for the current week's lessons. openLesson then pages the day pager to a date and taps the
 * lesson row. A week counts as loaded once the SharedPreferences store named by
 * ScheduleLoadingCondition has a key starting with that week's Monday. For the full-lesson case,
 * takeTheLastPlaceAsAnotherClient posts to the test backend directly, so the booking exists before
 * the app's own request.
 */
package bramerex.ru.fitnesskit.modules.schedule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;

import androidx.viewpager2.widget.ViewPager2;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment;
import bramerex.ru.fitnesskit.modules.schedule.lesson_description.view.LessonDescriptionFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.ScheduleLoadingCondition;
import bramerex.ru.fitnesskit.modules.schedule.timetable.model.entity.TimeTableLessonData;
import bramerex.ru.fitnesskit.user.User;

/** A group lesson opened from the timetable: enrol and cancel, or buy a paid one; its coach row opens the coach. */
public class LessonDescriptionTest extends AppTest {

    /**
     * Computed once when the class loads, so every test shares it. next() starts from it, so the
     * dates it picks are never today.
     */
    private static final LocalDate TOMORROW = LocalDate.now().plusDays(1);

    @Test
    public void enrolThenCancel() throws Exception {
        // The session and the current week must be loaded before any lesson row can be found and
        // tapped.
        BottomNavigationBarActivity activity = signedInTimetable();
        openLesson(activity, TOMORROW, "Хатха-йога");
        // The button must be shown, enabled and carry this label, so the record status has arrived
        // before the click.
        waitForButton(activity, "Записаться");
        click(activity, "Записаться");
        waitForAlert("Вы успешно записаны на занятие Хатха-йога");

        // The booking is kept by the backend: the lesson opened again offers to cancel it.
        openTimetable(activity);
        // Reopening builds a new description screen, whose status is read again from the backend.
        openLesson(activity, TOMORROW, "Хатха-йога");
        waitForText(activity, "Отменить запись");
        click(activity, "Отменить запись");
        waitForAlert("Вы успешно отменили занятие");
        // After cancelling, the button returns to the enabled enrol state, as before the booking.
        waitForButton(activity, "Записаться");

        // The coach row leads to the coach's card once the team is known.
        waitFor("the coach card", () -> {
            // The click is inside the condition, so it is repeated on every check until the coach
            // card is the shown fragment.
            click(activity, "Анна");
            return shown(activity) instanceof CoachFragment;
        });
    }

    @Test
    public void paidLessonLeadsToPrePayment() throws Exception {
        BottomNavigationBarActivity activity = signedInTimetable();
        // The paid lesson is searched for on the first Tuesday, Thursday or Saturday after today.
        openLesson(activity, next(DayOfWeek.TUESDAY, DayOfWeek.THURSDAY, DayOfWeek.SATURDAY), "Аквааэробика");
        // The price in the label is printed with one decimal place, so 500 appears as 500.0.
        waitForText(activity, "Купить за 500.0 ₽");
        click(activity, "Купить за 500.0 ₽");
        // Checked at once after the click, without a wait.
        assertTrue(shown(activity) instanceof PrePaymentFragment);
        // The pre-payment screen names the lesson being bought.
        waitForText(activity, "Аквааэробика");
    }

    /** A 401 on the record status signs the user out; enrolling then asks to sign in. */
    @Test
    public void lostSessionSignsOutAndEnrolOpensSmsLogin() throws Exception {
        BottomNavigationBarActivity activity = signedInTimetable();
        // The backend is reset after the app signed in, so the record-status request made when the
        // lesson opens meets the lost session.
        backend.reset();
        openLesson(activity, TOMORROW, "Хатха-йога");
        // Sign-out is read from the process-wide User instance, not from the screen.
        waitFor("signing out", () -> !User.Companion.getInstance().isAuthenticated());
        waitForButton(activity, "Записаться");
        click(activity, "Записаться");
        // Signed out, the same enrol button leads to SMS sign-in instead of booking.
        assertTrue(shown(activity) instanceof SmsLoginFragment);
    }

    /** Error 1026 (the lesson has begun) disables the button; a 406 (the last place just taken) says so. */
    @Test
    public void begunOrFullLessonRefusesEnrolment() throws Exception {
        BottomNavigationBarActivity activity = signedInTimetable();
        LocalDate yesterday = LocalDate.now().minusDays(1);
        // The fragment is built directly from hand-made lesson data dated yesterday. Its
        // appointment id is a prefix plus the date in yyyyMMdd form, the same shape used for the
        // stretching lesson below.
        activity.getNavigator().changeFragment(LessonDescriptionFragment.Companion.newInstance(new TimeTableLessonData(
                "Хатха-йога", "09:00", "10:00", "Зал 1", "", yesterday.toString(), null, "", false, 12, "",
                "yoga_" + yesterday.format(DateTimeFormatter.BASIC_ISO_DATE), true, 1)));
        // Lets the fragment change and its status request run before the button is inspected.
        settle();
        // The button text changes only after the status answer arrives, so it is waited for rather
        // than read at once.
        waitFor("the closed lesson", () -> "Запись закрыта".contentEquals(subscribeButton(activity).getText()));
        assertFalse(subscribeButton(activity).isEnabled());

        openTimetable(activity);
        // The stretching lesson is looked for on the first Monday, Wednesday or Friday after
        // today.
        LocalDate day = next(DayOfWeek.MONDAY, DayOfWeek.WEDNESDAY, DayOfWeek.FRIDAY);
        openLesson(activity, day, "Стретчинг");
        waitForButton(activity, "Записаться");
        // The id must match the app's id for that day's lesson, so the other client's booking
        // takes the very place the app then asks for.
        takeTheLastPlaceAsAnotherClient("stretch_" + day.format(DateTimeFormatter.BASIC_ISO_DATE));
        // The app's request then finds no free place and answers with the full-lesson alert.
        click(activity, "Записаться");
        waitForAlert("К сожалению, не осталось свободных мест");
    }

    /**
     * Order matters: the timetable tab is opened only after sign-in, so the lessons load for a
     * signed-in user.
     */
    private static BottomNavigationBarActivity signedInTimetable() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        openTimetable(activity);
        return activity;
    }

    private static void openTimetable(Activity activity) throws Exception {
        click(activity, "Расписание");
        // Waits first for the current week's load marker, then for a lesson name, so rows are
        // present before any tap.
        waitForWeek(activity, LocalDate.now());
        waitForText(activity, "Хатха-йога");
    }

    /** Waits until the week of the day is loaded: the timetable notes each week it loads. */
    private static void waitForWeek(Activity activity, LocalDate day) throws Exception {
        // The Monday of the day's week in yyyy-MM-dd form. For example, any day from Monday to
        // Sunday of one week gives that week's Monday.
        String monday = day.with(DayOfWeek.MONDAY).toString();
        SharedPreferences loaded = activity.getSharedPreferences(ScheduleLoadingCondition.STORAGE_NAME, Context.MODE_PRIVATE);
        // A prefix match, so anything after the date in a key does not matter. Any matching key
        // counts.
        waitFor("the week of " + day, () -> loaded.getAll().keySet().stream().anyMatch(key -> key.startsWith(monday)));
    }

    /** Swipes the days to the date (this week or the next) and taps the lesson. */
    private static void openLesson(Activity activity, LocalDate day, String name) throws Exception {
        // The pager's page index is the number of days from this week's Monday. Monday is 0, and
        // Thursday of next week is 7 + 3 = 10. Days before this Monday would give a negative
        // index.
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        ((ViewPager2) activity.findViewById(R.id.daysViewPager)).setCurrentItem((int) ChronoUnit.DAYS.between(monday, day), false);
        // Reaching a page in a new week can start that week's load, so its marker is awaited
        // before looking for the row.
        waitForWeek(activity, day);
        waitForText(activity, name);
        clickRow(activity, name);
        // The tap must have replaced the timetable with the description screen.
        assertTrue(shown(activity) instanceof LessonDescriptionFragment);
    }

    /** The first day after today on one of these weekdays. */
    private static LocalDate next(DayOfWeek... weekdays) {
        // Starting from tomorrow means today is never returned. At least one weekday must be
        // passed, and then the loop ends within seven steps.
        LocalDate day = TOMORROW;
        while (!java.util.Arrays.asList(weekdays).contains(day.getDayOfWeek())) {
            day = day.plusDays(1);
        }
        return day;
    }

    private static Button subscribeButton(Activity activity) {
        // Looked up in whichever fragment is shown now, so each call reads the current button
        // rather than a kept reference.
        return shown(activity).requireView().findViewById(R.id.lessonDescriptionSubscribe);
    }

    private static void waitForButton(Activity activity, String text) throws Exception {
        // All three checks are repeated on every poll, so a button that is shown but disabled or
        // mislabelled keeps the wait going.
        waitFor("the button \"" + text + "\"", () -> subscribeButton(activity).isShown()
                && subscribeButton(activity).isEnabled() && text.contentEquals(subscribeButton(activity).getText()));
    }

    /** Waits for the alert and closes it. */
    private static void waitForAlert(String message) throws Exception {
        waitForDialogText(message);
        // Closes the alert with its confirm button, so later clicks reach the screen beneath it.
        clickInDialog("Хорошо");
    }

    /** Мария signs in and enrols through the backend, as her own app would. */
    private static void takeTheLastPlaceAsAnotherClient(String appointmentId) throws Exception {
        // A code must be requested before login_by_sms accepts it. The code sent is the one the
        // test backend reports issuing for that phone.
        post("accounts/get_secret_code/", "{\"phone\": \"79001112233\"}", null);
        // The login's Set-Cookie header carries the other client's session.
        String cookie = post("accounts/login_by_sms/",
                "{\"phone\": \"79001112233\", \"code\": \"" + backend.issuedCode("79001112233") + "\"}", null);
        // Only the part before the first ';' is sent back, which drops cookie attributes such as
        // the path.
        post("schedule/apply_for_group_lesson/", "{\"appointment_id\": \"" + appointmentId + "\"}", cookie.split(";")[0]);
    }

    private static String post(String path, String json, String cookie) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        connection.setRequestMethod("POST");
        // Needed before getOutputStream, otherwise the connection refuses to send a body.
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (cookie != null) {
            connection.setRequestProperty("Cookie", cookie);
        }
        // The body is written and the stream closed before the response code is read.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any status other than 200 fails the test, with the path as the message.
        assertEquals(path, 200, connection.getResponseCode());
        // Null when the response sets no cookie. Only the login's result is used.
        return connection.getHeaderField("Set-Cookie");
    }
}
