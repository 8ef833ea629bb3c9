/*
 * Covers client search as seen from a manager account. The test signs in with a manager number and
 * first checks that, in client mode, the chats screen hides its "+" image. It then sets the static
 * Settings.IS_CLIENT_APPLICATION to false, reopens the chats and searches by part of a surname. It
 * opens the found client's chat and sends a message. The flag is process-wide, so the finally
 * block restores it for later tests.
 */
package bramerex.ru.fitnesskit.modules.search_client;

import static org.junit.Assert.assertNotEquals;

import android.view.View;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment;
import bramerex.ru.fitnesskit.ui.components.views.RoundedTextView;

/** Client search ("+" in the chats), in the manager app only (IS_CLIENT_APPLICATION false), opens a chat with the client. */
public class ClientSearchTest extends AppTest {

    @Test
    public void theManagerOpensAChatWithAFoundClient() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity, "79000000001");
        activity.onBackPressed(); // Back from the profile form that follows the sign-in
        click(activity, "Чат");
        waitForText(activity, "Сообщения");
        // In the client app the search entry point is hidden.
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.customImage).getVisibility());

        Settings.IS_CLIENT_APPLICATION = false;
        try {
            // Navigating again rebuilds the chats screen, so it reads the flag after the change.
            activity.getNavigator().navigateToChat();
            settle();
            activity.findViewById(R.id.customImage).performClick();
            // Lets the search screen open before its text field is looked up.
            settle();
            ((RoundedTextView) activity.findViewById(R.id.searchClientEditText)).getEditText().setText("Козл");
            // A partial surname is enough for the client to be listed.
            waitForText(activity, "Мария Козлова");
            clickRow(activity, "Мария Козлова");
            // Both the fragment type and the client's name in the header are required, so an empty
            // chat screen does not pass.
            waitFor("her chat", () -> shown(activity) instanceof ChatFragment
                    && texts(activity).contains("Мария Козлова"));

            // The message goes through the app's chat input on the opened chat.
            sendInChat(activity, "Здравствуйте, Мария!");
        } finally {
            // Restored even when a check fails, so later tests run as the client app.
            Settings.IS_CLIENT_APPLICATION = true;
        }
    }
}
