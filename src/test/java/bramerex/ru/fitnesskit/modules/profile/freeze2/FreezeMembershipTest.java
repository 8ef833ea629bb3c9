/*
 * Tests freezing a membership. openFreeze goes from the account to the membership, waits for its
 * details, and opens the freeze screen holding a day picker. One test freezes for ten days and
 * checks that the remaining freeze days and the end date change. The other makes the backend
 * refuse and expects an error, with no success toast.
 */
package bramerex.ru.fitnesskit.modules.profile.freeze2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.widget.NumberPicker;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.profile.freeze2.view.Freeze2Fragment;
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment;

/** Freezing a membership for some days: fewer freeze days left, the membership frozen. */
public class FreezeMembershipTest extends AppTest {

    private static NumberPicker openFreeze(BottomNavigationBarActivity activity) throws Exception {
        openAccount(activity);
        clickRow(activity, "Безлимит 3 месяца");
        // The last detail row appearing shows the membership has loaded before "Заморозить" is
        // tapped.
        waitForText(activity, "Гостевое посещение");
        clickRow(activity, "Заморозить");
        assertTrue(shown(activity) instanceof Freeze2Fragment);
        return activity.findViewById(R.id.numberPicker);
    }

    @Test
    public void freezingLowersTheFreezeDaysAndFreezesTheMembership() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        NumberPicker days = openFreeze(activity);
        // The picker allows freezes of 7 to 30 days.
        assertEquals(7, days.getMinValue());
        assertEquals(30, days.getMaxValue());
        days.setValue(10);
        click(activity, "Заморозить");

        // Success is reported by a toast, and the app then returns to the membership details.
        waitFor("the freeze", () -> "Успешно заморожено".equals(ShadowToast.getTextOfLatestToast()));
        waitFor("the membership again", () -> shown(activity) instanceof MembershipDetailsFragment);
        waitForText(activity, "ЗАМОРОЖЕНО");
        List<String> texts = texts(activity);
        // The second number after the "Заморозка" label drops from 30 to 20: 30 days minus the 10
        // frozen.
        assertEquals("20", texts.get(texts.indexOf("Заморозка") + 2));
        // The end date moves from 60 to 70 days ahead: 60 plus the 10 frozen days.
        String in70Days = "до " + LocalDate.now().plusDays(70).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        assertTrue(texts.toString(), texts.contains(in70Days));
    }

    @Test
    public void aRefusedFreezeShowsAnErrorAndStays() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openFreeze(activity);
        // Set only after the freeze screen is open, so only the freeze request gets 400.
        backendAnswers(400);
        click(activity, "Заморозить");
        waitForDialogText(Settings.COMMON_ERROR_MESSAGE);
        assertTrue(shown(activity) instanceof Freeze2Fragment);
        assertNotEquals("Успешно заморожено", ShadowToast.getTextOfLatestToast());
    }
}
