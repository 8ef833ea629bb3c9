package bramerex.ru.fitnesskit.modules.schedule;

import static bramerex.ru.fitnesskit.modules.schedule.TimeTableTest.waitForLessons;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.Filter;

/** The timetable filter narrows the lessons of a day by time of day, payment, branch and lesson name. */
public class TimeTableFilterTest extends AppTest {

    /** The filter is one instance for the whole process. */
    @After
    public void clearFilter() {
        // The filter is a process-wide instance, so a choice left here would narrow the timetable
        // in later tests.
        Filter.Companion.getInstance().clear();
    }

    @Test
    public void freeEveningLessonsOnly() throws Exception {
        Activity activity = launchTabs();
        click(activity, "Расписание");
        waitForText(activity, "Хатха-йога");
        openFilter(activity);
        click(activity, "Вечер");
        click(activity, "Бесплатные");
        // Back closes the filter screen, and the timetable then shows the narrowed day.
        activity.onBackPressed();
        settle();
        click(activity, "СР");
        waitForLessons(activity, "Бокс", "Стретчинг");
        click(activity, "ЧТ");
        // An empty list also matches before Thursday is shown, so the loading text is awaited
        // first to be sure the check runs on Thursday's page.
        waitForText(activity, "Загрузка ...");
        waitForLessons(activity);
    }

    /** A branch narrows the day; "Все" drops it again; a name comes back from the search screen. */
    @Test
    public void branchThenAllBranchesAndAFoundName() throws Exception {
        Activity activity = launchTabs();
        click(activity, "Расписание");
        waitForText(activity, "Хатха-йога");
        openFilter(activity);
        clickRow(activity, "Бассейн");
        activity.onBackPressed();
        settle();
        click(activity, "ЧТ");
        waitForLessons(activity, "Аквааэробика");

        openFilter(activity);
        // "Все" drops the branch, so only the lesson name narrows Thursday.
        clickRow(activity, "Все");
        click(activity, "Название занятия");
        waitForText(activity, "Шахматы для детей");
        clickRow(activity, "Шахматы для детей");
        // The pick returns to the filter screen with the name filled in.
        waitForText(activity, "Фильтры");
        waitForText(activity, "Шахматы для детей");
        activity.onBackPressed();
        settle();
        click(activity, "ЧТ");
        waitForLessons(activity, "Шахматы для детей");
    }

    /** The filter icon opens the filter with the branches of the loaded timetable. */
    private static void openFilter(Activity activity) throws Exception {
        activity.findViewById(R.id.filter).performClick();
        settle();
        waitForText(activity, "Бассейн");
    }
}
