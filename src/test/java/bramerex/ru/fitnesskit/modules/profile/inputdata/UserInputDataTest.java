/*
 * Tests the profile form shown right after sign-in. One test edits the name, picks a new photo
 * through a faked activity result and saves. It then checks the User singleton, and that the
 * backend serves the uploaded photo. The other checks that a bad email is rejected with a dialog
 * while the user stays signed in. It then checks that a 401 on save signs the user out and opens
 * SMS sign-in.
 */
package bramerex.ru.fitnesskit.modules.profile.inputdata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import java.io.InputStream;
import java.net.URL;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.profile.inputdata.view.UserInputDataFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.user.User;

/** The profile form after sign-in, saved to the backend with a new photo. */
public class UserInputDataTest extends AppTest {

    @Test
    public void theEditedProfileAndPhotoAreSaved() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        assertTrue(shown(activity) instanceof UserInputDataFragment);
        // The email appears once the profile has loaded from the backend.
        waitForText(activity, "ivan@mail.example");
        assertTrue(texts(activity).contains("17.05.1990"));

        ((EditText) activity.findViewById(R.id.name)).setText("Пётр");
        click(activity, "Изменить фото");
        // Takes the photo-picking intent that the fragment started for a result, so a result can
        // be delivered for it.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A bundled drawable serves as the picked photo through an android.resource URI.
        Uri photo = Uri.parse("android.resource://" + activity.getPackageName() + "/" + R.drawable.avatar);
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // Lets the main looper process the delivered result before saving.
        settle();
        click(activity, "Сохранить");

        waitFor("the saved profile", () -> "Данные сохранены".equals(ShadowToast.getTextOfLatestToast()));
        User user = User.Companion.getInstance();
        assertEquals("Пётр", user.name);
        // The saved photo URL must point at the backend's media path.
        assertTrue(user.imageURL, user.imageURL.startsWith(backend.url() + "media/"));
        // Reading at least one byte shows the backend actually stored and serves the upload.
        try (InputStream uploaded = new URL(user.imageURL).openStream()) {
            assertTrue("the photo was uploaded", uploaded.read() >= 0);
        }
    }

    @Test
    public void aWrongEmailIsNotSentAndA401SignsOut() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        ((EditText) activity.findViewById(R.id.email)).setText("ivan@");
        click(activity, "Сохранить");
        waitForDialogText("Пожалуйста, введите валидный email");
        // The validation dialog leaves the session as it was.
        assertTrue(User.Companion.getInstance().isAuthenticated());

        ((EditText) activity.findViewById(R.id.email)).setText("ivan@mail.example");
        // The next save gets 401, which must end the session and show sign-in.
        backendAnswers(401);
        click(activity, "Сохранить");
        waitFor("the sign-in screen", () -> shown(activity) instanceof SmsLoginFragment);
        assertFalse(User.Companion.getInstance().isAuthenticated());
    }
}
