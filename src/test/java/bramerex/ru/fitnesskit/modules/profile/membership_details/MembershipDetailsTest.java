/*
 * Tests the membership details opened from the account. One test checks validity, the days left,
 * freeze days, guest visits and the included service against the backend fixture. The other makes
 * the request fail and expects the common error with no progress left showing.
 */
package bramerex.ru.fitnesskit.modules.profile.membership_details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.profile.membership_details.view.MembershipDetailsFragment;

/** A membership of the account in detail: validity, freeze days, guest visits, services. */
public class MembershipDetailsTest extends AppTest {

    @Test
    public void showsTheMembershipFromTheBackend() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openAccount(activity);
        clickRow(activity, "Безлимит 3 месяца");
        // The last detail row appearing shows the details have loaded.
        waitForText(activity, "Гостевое посещение");
        assertTrue(shown(activity) instanceof MembershipDetailsFragment);
        List<String> texts = texts(activity);
        // The end date is 60 days from today, formatted as on the account screen.
        String in60Days = "до " + LocalDate.now().plusDays(60).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        for (String text : new String[] {"Безлимит 3 месяца", "АКТИВНО", in60Days, "59 дней", "Заморозить",
                "Тренажёрный зал"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        int freeze = texts.indexOf("Заморозка");
        // "Заморозка" is followed by two numbers, both 30 before any freeze.
        assertEquals(Arrays.asList("Заморозка", "30", "30"), texts.subList(freeze, freeze + 3));
        int guests = texts.indexOf("Гостевое посещение");
        // The value right after the guest-visit label is its count.
        assertEquals("3", texts.get(guests + 1));
    }

    @Test
    public void aFailedRequestShowsAnErrorAndNoProgress() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openAccount(activity);
        // Set after the account has loaded, so only the membership request fails.
        backendAnswers(500);
        clickRow(activity, "Безлимит 3 месяца");
        waitForDialogText(Settings.COMMON_ERROR_MESSAGE);
        assertTrue(shown(activity) instanceof MembershipDetailsFragment);
        assertNoProgress(shown(activity));
    }
}
