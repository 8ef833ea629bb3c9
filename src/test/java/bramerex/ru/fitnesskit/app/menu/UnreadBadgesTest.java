/*
 * One test follows notifications from the push token through to the badges. Setting a token on the
 * app leads to its upload, which the test waits for through the stored FcmToken flag. Opening
 * "Уведомления" then shows the list, and afterwards the bell and the row count appear. The chat
 * tab badge stays absent until sign-in. The helper reads the rows of the "More" list straight from
 * its adapter.
 */
package bramerex.ru.fitnesskit.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.fcm.FcmToken;

/** The bell and the "Уведомления" row count unread notifications; the chat tab marks unread chats. */
public class UnreadBadgesTest extends AppTest {

    /** The rows of the "More" list that show a badge, as "name number". */
    private static List<String> badges(BottomNavigationBarActivity activity) {
        ListView list = activity.findViewById(R.id.menu_list_view);
        List<String> badges = new ArrayList<>();
        // Starting at the header count skips header rows, because with headers present getAdapter
        // returns a wrapper whose positions include them.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            // Rows are built from the adapter with no recycled view, so rows off screen are
            // checked as well.
            View row = list.getAdapter().getView(i, null, list);
            TextView number = row.findViewById(R.id.notifications_number);
            if (number.getVisibility() == View.VISIBLE) {
                badges.add(((TextView) row.findViewById(android.R.id.text1)).getText() + " " + number.getText());
            }
        }
        return badges;
    }

    @Test
    public void unreadNotificationsAndChatsShowBadges() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        View bell = activity.findViewById(R.id.notificationsIndicatorView).findViewById(R.id.indicator);
        // The notifications are fetched once the device's push token is on the backend.
        ((FitnessKitApp) activity.getApplication()).setFcmToken("token-1");
        // Waiting for the saved flag keeps the order the notification fetch needs.
        waitFor("the token on the backend", () -> db().loadObjects(FcmToken.class).get(0).getSavedOnBackend());
        click(activity, "Ещё");
        // Before the notification list has been opened the bell stays hidden; it shows only after
        // the visit below.
        assertEquals(View.GONE, bell.getVisibility());
        clickRow(activity, "Уведомления");
        waitForText(activity, "Расписание на праздники");

        click(activity, "Ещё");
        assertEquals(View.VISIBLE, bell.getVisibility());
        assertTrue(badges(activity).toString(), badges(activity).contains("Уведомления 1"));
        // No chat badge yet: it is expected only after signIn, as the wait below shows.
        assertNull(activity.findViewById(R.id.badge));

        signIn(activity);
        click(activity, "Ещё");
        waitFor("the chat badge", () -> activity.findViewById(R.id.badge) != null);
    }
}
