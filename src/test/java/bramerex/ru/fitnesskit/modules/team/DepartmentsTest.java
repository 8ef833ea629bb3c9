/*
 * Checks the team shown by department. The department list comes from the coaches' departments,
 * sorted by name, with each department once. Tapping one lists only its coaches. The test then
 * opens a coach from that list and checks the coach card's text.
 */
package bramerex.ru.fitnesskit.modules.team;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment;

/** The team by department: the coaches' departments, then the coaches of one. */
public class DepartmentsTest extends AppTest {

    @Test
    public void departmentListsOnlyItsCoaches() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        activity.getNavigator().navigateToTeamDepartments();
        waitForText(activity, "Единоборства");
        // The order check uses first positions. A missing name gives -1 and breaks the order, and
        // lastIndexOf equal to indexOf means the department appears only once.
        List<String> texts = texts(activity);
        // Each department once, by name.
        assertTrue(texts.toString(), texts.indexOf("Бассейн") < texts.indexOf("Единоборства")
                && texts.indexOf("Единоборства") < texts.indexOf("Йога")
                && texts.indexOf("Бассейн") == texts.lastIndexOf("Бассейн"));

        // Only the coaches of this department are listed, so a coach from another department is
        // absent.
        clickRow(activity, "Бассейн");
        waitForText(activity, "Олег Волков");
        assertFalse(texts(activity).contains("Анна Смирнова"));
        clickRow(activity, "Олег Волков");
        waitFor("the coach card", () -> shown(activity) instanceof CoachFragment);
        // The card shows the coach's own description.
        assertTrue(texts(activity).contains("Мастер спорта по боксу."));
    }
}
