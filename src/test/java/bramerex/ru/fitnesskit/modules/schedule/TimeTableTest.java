package bramerex.ru.fitnesskit.modules.schedule;

import android.app.Activity;

import androidx.viewpager2.widget.ViewPager2;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;

/** The "Расписание" tab shows the lessons of the day picked in the week picker or swiped to, by start time. */
public class TimeTableTest extends AppTest {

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

    /** Waits until the shown day lists exactly these lessons of the sample timetable, in this order. */
    static void waitForLessons(Activity activity, String... lessons) throws Exception {
        waitFor(Arrays.toString(lessons) + " in " + texts(activity), () -> {
            List<String> shown = texts(activity);
            shown.retainAll(LESSONS);
            return shown.equals(Arrays.asList(lessons));
        });
    }
}
