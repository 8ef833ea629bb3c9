/*
 * Tests sign-in by an SMS code against the test backend. The backend records the code it issues
 * for each phone, and issuedCode reads it back. One test signs in normally. Another walks through
 * the refusals: an empty phone, a missing consent, then a wrong code. The last checks the
 * countdown before the code can be sent again.
 */
package bramerex.ru.fitnesskit.modules.profile.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.user.User;

/** Signing in by the code sent by SMS. */
public class SmsLoginTest extends AppTest {

    @Test
    public void theSentCodeSignsTheClientIn() throws Exception {
        signIn(launchTabs());
        // The signed-in user's name comes from the backend's profile.
        assertEquals("Иван", User.instance.name);
    }

    /** After a refused phone the button asks for the consent, which shows from the start. */
    @Test
    public void aRefusedPhoneThenTheConsentAndTheRightCodeAreNeeded() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // Opens sign-in directly, so no account or profile screen is involved.
        activity.getNavigator().navigateToSmsLogin();
        settle();
        View root = shown(activity).requireView();
        // The phone field is still empty.
        root.findViewById(R.id.submitButton).performClick();
        waitForDialogText("Пожалуйста, укажите номер телефона");

        ((EditText) root.findViewById(R.id.phone)).setText("+" + PHONE);
        root.findViewById(R.id.submitButton).performClick();
        waitForDialogText("Пожалуйста, подтвердите своё согласие на обработку персональных данных");
        // Without consent, no code request reaches the backend.
        assertNull("no code was asked for", backend.issuedCode(PHONE));

        // The consent checkbox and agreement are visible from the start, not only after the
        // refusal.
        assertTrue(root.findViewById(R.id.checkBox).isShown() && root.findViewById(R.id.userAgreement).isShown());
        ((CheckBox) root.findViewById(R.id.checkBox)).setChecked(true);
        root.findViewById(R.id.submitButton).performClick();
        waitFor("the SMS code", () -> backend.issuedCode(PHONE) != null);
        String code = backend.issuedCode(PHONE);
        ((EditText) root.findViewById(R.id.code)).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        root.findViewById(R.id.submitButton).performClick();
        waitForDialogText("Неправильный проверочный код. Пожалуйста, проверьте правильность ввода или запросите новый код");
        assertFalse(User.Companion.getInstance().isAuthenticated());
        assertTrue(shown(activity) instanceof SmsLoginFragment);
    }

    @Test
    public void theCodeCanBeSentAgainAfterTheCountdown() throws Exception {
        View root = requestCode(launchTabs());
        TextView repeat = root.findViewById(R.id.repeatSendSmsCode);
        assertFalse(repeat.isEnabled());
        // During the countdown the button is disabled and its text ends with the seconds left.
        assertTrue(repeat.getText().toString().matches("Отправить код подтверждения повторно \\d+"));

        // Advances the main looper's clock by 31 seconds, past the countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(repeat.isEnabled());
        assertEquals("Отправить код подтверждения повторно", repeat.getText().toString());

        repeat.performClick();
        assertFalse("the countdown starts again", repeat.isEnabled());
        // Sending again restarts the countdown at 30 seconds.
        assertEquals("Отправить код подтверждения повторно 30", repeat.getText().toString());
    }
}
