/*
 * Checks that a coach's services entry follows the static
 * TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE. Left false, the card has no services
 * entry. Once it is set to true, a newly opened card shows the entry, which lists the coach's
 * services. The flag is process-wide, so it is set back to false in finally.
 */
package bramerex.ru.fitnesskit.modules.team;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment;
import bramerex.ru.fitnesskit.modules.team.team.TeamSettings;

/** A coach's services, switched off by TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE. */
public class CoachServicesTest extends AppTest {

    private static void openAnna(BottomNavigationBarActivity activity) throws Exception {
        // Navigating each time builds a new team list, so the card opened after the flag changes
        // reads the new value.
        activity.getNavigator().navigateToTeam();
        waitForText(activity, "Анна Смирнова");
        clickRow(activity, "Анна Смирнова");
        waitFor("the coach card", () -> shown(activity) instanceof CoachFragment);
    }

    @Test
    public void switchedOffHidesTheServicesAndOnShowsThem() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openAnna(activity);
        // With the flag left false, the card has no services entry.
        assertFalse(texts(activity).contains("Услуги тренера"));

        TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE = true;
        try {
            // The card is reopened after the flag is set, because the card opened earlier was
            // built under the old value.
            openAnna(activity);
            click(activity, "Услуги тренера");
            // The services screen lists the coach's personal training.
            waitForText(activity, "Персональная тренировка");
        } finally {
            // Restored even on failure, so later tests see the default.
            TeamSettings.CLIENT_CAN_BUY_SERVICES_FROM_TEAM_MODULE = false;
        }
    }
}
