/*
 * Checks the training history screen reached from the scheduled lessons screen. Each test launches
 * the tab activity, signs in, navigates to scheduled lessons and settles, and only then calls
 * openHistory, which taps the customImage view. One test reads the screen's texts in order. It
 * expects each past training as a date row followed by its title, trainer and kind, with the newer
 * day first. The other test calls backendAnswers(401) before the history is opened and expects the
 * empty-state text.
 */
package bramerex.ru.fitnesskit.modules.training_history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.training_history.view.TrainingHistoryFragment;

/** The trainings done, from "my trainings", newest day first. */
public class TrainingHistoryTest extends AppTest {

    private static void openHistory(BottomNavigationBarActivity activity) throws Exception {
        activity.findViewById(R.id.customImage).performClick();
        // The fragment is checked before the title text, so the title is looked for on the history
        // screen and not on the screen it was opened from.
        waitFor("the history", () -> shown(activity) instanceof TrainingHistoryFragment);
        waitForText(activity, "История тренировок");
    }

    @Test
    public void showsTheTrainingsNewestFirst() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        activity.getNavigator().navigateToScheduledLessons();
        settle();
        openHistory(activity);
        waitForText(activity, "Хатха-йога");
        List<String> texts = texts(activity);
        // Both dates are counted back from today and formatted as dd.MM.yyyy, the form the day
        // rows are matched against.
        String threeDaysAgo = LocalDate.now().minusDays(3).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        String twoWeeksAgo = LocalDate.now().minusDays(14).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        // If the newer date is not on screen, indexOf gives -1 and subList throws, so the test
        // fails there rather than in the assertion.
        int day = texts.indexOf(threeDaysAgo);
        // Eight texts follow the newer date row, four per day: the personal training three days
        // back comes first, then the group class two weeks back.
        assertEquals(Arrays.asList(threeDaysAgo, "Персональная тренировка", "Анна Смирнова", "Персональная тренировка",
                twoWeeksAgo, "Хатха-йога", "Анна Смирнова", "Групповое занятие"), texts.subList(day, day + 8));
    }

    @Test
    public void aFailedLoadShowsAnEmptyHistory() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        activity.getNavigator().navigateToScheduledLessons();
        settle();
        backendAnswers(401);
        openHistory(activity);
        waitForText(activity, "Пусто");
    }
}
