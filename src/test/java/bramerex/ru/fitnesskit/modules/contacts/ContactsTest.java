/*
 * Checks the contacts screen of the configured club. It checks the texts the screen shows, that
 * each contact button starts an intent with the expected action and URI, and that the club switch
 * on each pager page works. The second test adds two extra clubs to the local database and then
 * signs in. Switching to a club the backend rejects must show the common error and keep the
 * selected club. Switching to a known club must change the stored selection and leave that page's
 * switch checked.
 */
package bramerex.ru.fitnesskit.modules.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.club.Club;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.contacts.view.ClubContactsFragment;

/** The club's contacts from the configured club, its links, and the club switch. */
public class ContactsTest extends AppTest {

    /**
     * Clicks one contact button and pops the next started intent from the activity shadow, then
     * compares its action and data string. Because getNextStartedActivity removes the intent, each
     * call checks only the intent its own click started.
     */
    private static void assertOpens(BottomNavigationBarActivity activity, int button, String action, String uri) {
        activity.findViewById(button).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    @Test
    public void clubContactsAndTheirLinks() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        click(activity, "Ещё");
        clickRow(activity, "Контакты школы");
        waitForText(activity, "Город, ул. Примерная 1, ТЦ«Образец», 1 эт.");
        List<String> texts = texts(activity);
        // The hours text holds a line break, so it has to match as one whole TextView text, not as
        // two separate lines.
        assertTrue(texts.toString(), texts.contains("Школа Пример")
                && texts.contains("ПН-СБ 9:00 - 20:30\nВС 12:00 - 14:00"));

        assertOpens(activity, R.id.clubPhone, Intent.ACTION_DIAL, "tel:+7(000)00-00-00");
        assertOpens(activity, R.id.safari, Intent.ACTION_VIEW, "http://club-site.example");
        assertOpens(activity, R.id.instagram, Intent.ACTION_VIEW, "https://www.instagram.com/sample_club/");
        assertOpens(activity, R.id.vk, Intent.ACTION_VIEW, "https://vk.com/sample_club");
    }

    /**
     * Pages through the ViewPager until a ClubContactsFragment shows the given club name, then
     * returns that page's switch. If no page matches, the test fails with the club's name in the
     * message.
     */
    private static Switch clubSwitch(BottomNavigationBarActivity activity, String clubName) throws Exception {
        ViewPager pager = activity.findViewById(R.id.pager);
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            // settle() after each page change lets the pager create and attach the page's fragment
            // before its child fragments are searched.
            pager.setCurrentItem(i);
            settle();
            for (Fragment page : shown(activity).getChildFragmentManager().getFragments()) {
                // A page fragment may exist while it has no view, so getView() is checked before
                // requireView(), which would throw. The name is compared with contentEquals
                // because getText() returns a CharSequence.
                if (page instanceof ClubContactsFragment && page.getView() != null && clubName.contentEquals(
                        ((TextView) page.requireView().findViewById(R.id.name)).getText())) {
                    return page.requireView().findViewById(R.id.clubSwitch);
                }
            }
        }
        throw new AssertionError("no page of " + clubName);
    }

    @Test
    public void signedInSwitchGoesThroughTheBackend() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // Copies the stored clubs and appends ids 2 and 3, so the pager gets three pages. The
        // backend accepts only the switch to id 2.
        List<Club> clubs = new ArrayList<>(db().loadClubs());
        clubs.add(new Club(2, "Школа Пример — филиал", "", "", "", "", "", "", "", "", 0, 0, 0, ""));
        clubs.add(new Club(3, "Школа Пример — новый", "", "", "", "", "", "", "", "", 0, 0, 0, ""));
        db().persistClubs(clubs, 1);
        signIn(activity);
        activity.getNavigator().navigateToContacts();
        waitForText(activity, "Школа Пример");

        // A club the backend does not know: an error, and the club stays.
        clubSwitch(activity, "Школа Пример — новый").performClick();
        waitFor("the error in " + dialogTexts(), () -> dialogTexts().contains(Settings.COMMON_ERROR_MESSAGE));
        // After the rejected switch the stored selection must still be club 1.
        assertEquals(1, db().getSelectedClub().getClub().id);

        clubSwitch(activity, "Школа Пример — филиал").performClick();
        // The switch goes through the backend, so the stored selection changes only after its
        // reply. waitFor polls until then.
        waitFor("the new club", () -> db().getSelectedClub().getClub().id == 2);
        // Finds the switch again after the change instead of reusing the one that was clicked.
        assertTrue(clubSwitch(activity, "Школа Пример — филиал").isChecked());
    }
}
