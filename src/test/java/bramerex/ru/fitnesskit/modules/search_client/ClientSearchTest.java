package bramerex.ru.fitnesskit.modules.search_client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;

/** Client search ("+" in the chats) is for the manager app only, off by IS_CLIENT_APPLICATION. */
public class ClientSearchTest extends AppTest {

    @Test
    public void onlyTheManagerAppOffersToAddAClient() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        click(activity, "Чат");
        waitForText(activity, "Сообщения");
        assertNotEquals(View.VISIBLE, activity.findViewById(R.id.customImage).getVisibility());

        Settings.IS_CLIENT_APPLICATION = false;
        try {
            activity.getNavigator().navigateToChat();
            settle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.customImage).getVisibility());
        } finally {
            Settings.IS_CLIENT_APPLICATION = true;
        }
    }
}
