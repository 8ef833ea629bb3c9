package bramerex.ru.fitnesskit.modules.schedule;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.club.Club;

/** The "Расписание" tab shows the lessons of the day picked in the week picker or swiped to, by start time. */
public class TimeTableTest extends AppTest {

    /**
     * Only these names count when comparing a day's rows; every other text on screen is dropped.
     */
    static final List<String> LESSONS =
            Arrays.asList("Хатха-йога", "Стретчинг", "Аквааэробика", "Бокс", "Шахматы для детей");

    @Test
    public void showsTheLessonsOfTheSelectedDay() throws Exception {
        Activity activity = launchTabs();
        click(activity, "Расписание");
        waitForText(activity, "Хатха-йога");
        click(activity, "СР");
        waitForLessons(activity, "Хатха-йога", "Бокс", "Стретчинг");

        // Thursday of the next week, whose lessons load when it is reached.
        ((ViewPager2) activity.findViewById(R.id.daysViewPager)).setCurrentItem(7 + 3, false);
        waitForLessons(activity, "Хатха-йога", "Шахматы для детей", "Аквааэробика");
    }

    /** Lessons asked for while one club was selected stay that club's when another is picked before they arrive. */
    @Test
    public void lessonsStayWithTheClubTheyWereAskedFor() throws Exception {
        Activity activity = launchTabs();
        click(activity, "Расписание");
        waitForText(activity, "Хатха-йога");
        Club club = db().getSelectedClub().getClub();
        // Next week's lessons are asked for; their answer waits for the main thread while the club changes.
        ((ViewPager2) activity.findViewById(R.id.daysViewPager)).setCurrentItem(7 + 3, false);
        // Gives the request for next week time to go out before the club changes.
        Thread.sleep(1500);
        selectBranch();
        settle();
        // The page must stay empty: the late answer for the earlier club is not shown under the
        // new one.
        waitForLessons(activity);

        db().persistSelectedClub(club);
        // Switching tabs away and back reloads the timetable for the restored club.
        click(activity, "Акции");
        click(activity, "Расписание");
        ((ViewPager2) activity.findViewById(R.id.daysViewPager)).setCurrentItem(7 + 3, false);
        waitForLessons(activity, "Хатха-йога", "Шахматы для детей", "Аквааэробика");
    }

    /** Waits until the shown day lists exactly these lessons of the sample timetable, in this order. */
    static void waitForLessons(Activity activity, String... lessons) throws Exception {
        waitFor(Arrays.toString(lessons) + " in " + texts(activity), () -> {
            List<String> shown = texts(activity);
            // retainAll keeps the shown order, so the comparison checks the order as well as the
            // names.
            shown.retainAll(LESSONS);
            return shown.equals(Arrays.asList(lessons));
        });
    }
}
