package bramerex.ru.fitnesskit.modules.profile.login;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.user.User;

/** J19: signing in by the code sent by SMS. */
public class SmsLoginTest extends AppTest {

    @Test
    public void theSentCodeSignsTheClientIn() throws Exception {
        signIn(launchTabs());
        assertEquals("Иван", User.Companion.getInstance().getName());
    }
}
