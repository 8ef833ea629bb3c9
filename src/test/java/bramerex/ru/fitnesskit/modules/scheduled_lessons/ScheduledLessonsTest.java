/*
 * Lists and cancels entries on the My trainings screen. The test signs in, then books a personal
 * lesson through the API service directly, so an entry awaiting approval sits beside the already
 * approved lesson. It cancels the request first and then the approved lesson, until the empty
 * state shows. The h2000dp qualifier gives the screen enough height to lay out every row.
 */
package bramerex.ru.fitnesskit.modules.scheduled_lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.annotation.Config;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.personal_training.model.entity.ApplyForPersonalLessonRequestBody;
import bramerex.ru.fitnesskit.network.ServiceFactory;

/** My trainings: the scheduled lessons, cancelling an approved one and a request not yet approved. */
@Config(qualifiers = "h2000dp")
public class ScheduledLessonsTest extends AppTest {

    /**
     * Label of the cancel button on an entry still awaiting approval. The approved entry's button
     * reads just "Отменить".
     */
    private static final String CANCEL_REQUEST = "Отменить (ожидает подтверждения)";

    @Test
    public void listsAndCancelsApprovedAndRequestedLessons() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        // blockingFirst waits for the booking call, so the request exists before the screen opens.
        // It is placed two days ahead at 12:00.
        assertEquals(200, ServiceFactory.getPersonalTrainingApiService().setAppointmentForApproval(
                new ApplyForPersonalLessonRequestBody("ps-1", "c1", LocalDate.now().plusDays(2) + " 12:00", 1))
                .blockingFirst().code());

        activity.getNavigator().navigateToScheduledLessons();
        // The request's row shows that the list has loaded.
        waitForText(activity, CANCEL_REQUEST);
        assertTrue(texts(activity).contains("Отменить"));
        assertTrue(texts(activity).contains("12:00"));
        // 12:00 is the new request, and 15:00 the approved lesson from the sample data.
        assertTrue(texts(activity).contains("15:00"));

        click(activity, CANCEL_REQUEST);
        // Only the request's row goes away; the approved lesson stays.
        waitFor("the list without the request", () -> !texts(activity).contains("12:00"));
        assertTrue(texts(activity).contains("15:00"));

        // Once the request is gone, the plain label belongs only to the approved lesson.
        click(activity, "Отменить");
        waitForText(activity, "Нет запланированных тренировок");
    }
}
