/*
 * Tests the legacy weekly schedule of sections, which has one ViewPager page per weekday. It opens
 * the schedule through the navigator and switches pages without animation. For each page it checks
 * which lessons are listed.
 */
package bramerex.ru.fitnesskit.modules.schedule;

import static org.junit.Assert.assertFalse;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;

/** The legacy weekly schedule of sections lists each weekday's section lessons only. */
public class LegacyScheduleTest extends AppTest {

    @Test
    public void sectionsShowTheirLessonsOnTheirWeekdays() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        activity.getNavigator().navigateToSections();
        settle();
        ViewPager days = activity.findViewById(R.id.pager);
        // Page 3 lists the chess lesson but not the yoga lesson.
        days.setCurrentItem(3, false);
        waitForText(activity, "Шахматы для детей");
        assertFalse(texts(activity).contains("Хатха-йога"));

        // Friday to Sunday have no section lessons.
        days.setCurrentItem(5, false);
        // A day without section lessons shows the empty text, and no lesson from page 3 carries
        // over.
        waitForText(activity, "Нет занятий");
        assertFalse(texts(activity).contains("Шахматы для детей"));
    }
}
