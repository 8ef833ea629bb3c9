/*
 * Checks the lesson-name search of the timetable filter. It opens the filter, then the name
 * search. Typing upper-case text narrows the list to the matching name, and picking that name
 * returns to the filter with the name filled in. The Filter singleton is cleared after each test,
 * so the picked name does not leak into other tests.
 */
package bramerex.ru.fitnesskit.modules.search_string;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.schedule.timetable.filter.model.Filter;
import bramerex.ru.fitnesskit.ui.components.views.RoundedTextView;

/** The lesson-name search of the timetable filter: typing narrows the names, a pick fills the filter. */
public class SearchStringTest extends AppTest {

    @After
    public void clearFilter() {
        // The filter is one instance for the whole process, so a chosen name would otherwise
        // narrow later timetables.
        Filter.Companion.getInstance().clear();
    }

    @Test
    public void typedTextNarrowsTheNamesAndThePickedOneFillsTheFilter() throws Exception {
        Activity activity = launchTabs();
        click(activity, "Расписание");
        waitForText(activity, "Хатха-йога");
        activity.findViewById(R.id.filter).performClick();
        settle();
        // The lesson-name row opens the search screen.
        activity.findViewById(R.id.lessonName).performClick();
        settle();
        // The full list of names is shown before anything is typed.
        waitForText(activity, "Стретчинг");

        ((RoundedTextView) activity.findViewById(R.id.searchEditText)).getEditText().setText("ЙОГА");
        // Upper-case text matches the lower-case name, so the search ignores case. A non-matching
        // name must also be gone.
        waitFor("only the matching name", () -> texts(activity).contains("Хатха-йога")
                && !texts(activity).contains("Стретчинг"));
        clickRow(activity, "Хатха-йога");
        // Picking a name returns to the filter screen.
        waitForText(activity, "Фильтры");
        assertEquals("Хатха-йога", ((TextView) activity.findViewById(R.id.nameValue)).getText().toString());
    }
}
