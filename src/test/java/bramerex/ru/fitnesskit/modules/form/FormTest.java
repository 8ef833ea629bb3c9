/*
 * Fills in the "Запись" form and presses send twice, first without and then with the consent
 * checkbox ticked. The first press must only show the consent dialog and start no activity. The
 * second press must start an activity that carries a mail intent, whose recipients, subject and
 * body are checked.
 */
package bramerex.ru.fitnesskit.modules.form;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;

/** The "Запись" form goes by e-mail to the club's admins, only with the consent given. */
public class FormTest extends AppTest {

    @Test
    public void bookingIsMailedToTheClubAdminsOnlyWithConsent() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        activity.getNavigator().navigateToForm();
        settle();
        View form = shown(activity).requireView();
        ((EditText) form.findViewById(R.id.phone)).setText("9001234567");
        ((EditText) form.findViewById(R.id.name)).setText("Иван");

        click(activity, "Отправить");
        assertTrue(dialogTexts().toString(),
                dialogTexts().contains("Подтвердите согласие на обработку персональных данных"));
        // getNextStartedActivity returns null when nothing was started, so this shows the missing
        // consent stopped the send before any intent.
        assertNull(shadowOf(activity).getNextStartedActivity());

        ((CheckBox) form.findViewById(R.id.user_agreement)).setChecked(true);
        click(activity, "Отправить");
        // peekNextStartedActivity leaves the intent queued, so the wait does not use up the intent
        // that the next line reads.
        waitFor("the e-mail", () -> shadowOf(activity).peekNextStartedActivity() != null);
        // The started intent carries the real mail intent under EXTRA_INTENT, as a chooser intent
        // does, so the test unwraps it before checking the fields.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[] {"admin@club.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Заявка на запись", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        // Only the client line is checked, with its line break, so the other lines of the body can
        // change without breaking the test.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("Клиент: Иван\n"));
    }
}
