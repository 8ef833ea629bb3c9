/*
 * Opens the freeze form through the navigator and presses "Заморозить" twice. The first press has
 * no card number, so it must only show the "fill every field" dialog and start nothing. Once the
 * card number is set, the second press must start an activity whose EXTRA_INTENT is a SENDTO mail
 * to the club admins. That mail's subject and body hold the client's name, the card number and a
 * seven-day duration.
 */
package bramerex.ru.fitnesskit.modules.freeze;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;

/** The legacy freeze card request goes by e-mail to the club's admins. */
public class FreezeTest extends AppTest {

    @Test
    public void requestIsMailedToTheClubAdmins() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        activity.getNavigator().navigateToFreeze();
        settle();
        View form = shown(activity).requireView();

        // Without a card number nothing is sent.
        ((EditText) form.findViewById(R.id.phone)).setText("9001234567");
        ((EditText) form.findViewById(R.id.name)).setText("Иван Петров");
        // Phone and name are filled but the card number is empty, so this press must be refused
        // before any mail intent is built.
        click(activity, "Заморозить");
        assertTrue(dialogTexts().toString(), dialogTexts().contains("Заполните все поля"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((EditText) form.findViewById(R.id.card_number)).setText("100200");
        click(activity, "Заморозить");
        // The e-mail intent may be started after a delay, so the wait polls with peek and leaves
        // the intent queued for the next line.
        waitFor("the e-mail", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertArrayEquals(new String[] {"admin@club.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Заявка на заморозку карты", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The test never sets a duration, so the seven days in the body come from the form's own
        // starting value.
        assertTrue(text, text.contains("Клиент: Иван Петров") && text.contains("Номер карты: 100200")
                && text.contains("Продолжительность заморозки: 7 дней"));
    }
}
