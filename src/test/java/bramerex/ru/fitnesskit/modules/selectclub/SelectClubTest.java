/*
 * Covers the splash's choice between the club picker and the tab bar. twoClubs reconfigures the
 * app with two clubs before launch, which makes the splash open the picker. The club picked there
 * is stored in the database, the tab bar is started and the picker finishes. A later launch skips
 * the picker because a club is stored, as it does when only one club is configured or a member is
 * signed in.
 */
package bramerex.ru.fitnesskit.modules.selectclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.club.Club;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.user.User;

/** With several clubs the splash opens the club picker; the chosen club is kept and the tab bar opens. */
public class SelectClubTest extends AppTest {

    /**
     * The name fills several fields; every other value is fixed. Only id, name and address differ
     * between the clubs.
     */
    private static Club club(int id, String name, String address) {
        return new Club(id, name, address, name, "domain", "", "", name, "+7", "9-21", 0, 0,
                R.drawable.line, "");
    }

    /** The app configured with two clubs. */
    private static void twoClubs() {
        ((FitnessKitApp) RuntimeEnvironment.getApplication()).initKitFramework(Arrays.asList(
                club(1, "Школа Пример", "ул. Ленина, 1"), club(2, "Школа Пример — филиал", "ул. Мира, 5")));
    }

    @Test
    public void chosenClubIsKeptAndTheTabBarOpens() throws Exception {
        // Must come before launch, since the splash decides by the configured clubs.
        twoClubs();
        // With two clubs and no stored choice, the splash leads to the picker.
        Activity picker = launch();
        assertTrue(picker instanceof SelectClubActivity);
        waitForText(picker, "ул. Мира, 5");
        clickRow(picker, "Школа Пример — филиал");

        // The choice is stored as the selected club in the database.
        assertEquals(2, db().getSelectedClub().getClub().id);
        // The tab bar is started from the picker.
        assertEquals(BottomNavigationBarActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
        // The picker finishes, so back from the tab bar does not return to it.
        assertTrue(picker.isFinishing());
        // The choice is remembered: the next start goes straight to the tab bar.
        assertTrue(launch() instanceof BottomNavigationBarActivity);
    }

    @Test
    public void splashSkipsThePickerForOneClubOrASignedInMember() throws Exception {
        // With the default single club, no picker is needed.
        assertTrue(launch() instanceof BottomNavigationBarActivity);
        twoClubs();
        // Two clubs are configured again, but a signed-in member still goes straight to the tab
        // bar.
        User.Companion.getInstance().setAuthenticated(true);
        assertTrue(launch() instanceof BottomNavigationBarActivity);
    }
}
