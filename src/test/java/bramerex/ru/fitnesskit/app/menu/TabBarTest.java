/*
 * Each test starts the tabbed activity, drives it by tapping visible titles, and then asks which
 * fragment is shown. The first reads the bottom bar titles in menu order and the texts listed
 * under "Ещё". The second builds the activity through an ActivityController so that it can be
 * recreated. The third asks for the chat while signed out, then follows sign-in and the profile
 * save that lead back to it.
 */
package bramerex.ru.fitnesskit.app.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.chat.chat_room.view.ChatRoomFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.modules.schedule.timetable.view.TimeTableFragment;

/** The tab bar with the first menu items and "More" holding the rest; a module needing sign-in opens after it. */
public class TabBarTest extends AppTest {

    @Test
    public void tabsAndMoreListFollowTheMenuSettings() throws Exception {
        Activity activity = launchTabs();
        // Items are read by index so the list keeps the bar's order, which the equality check
        // depends on.
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationBar)).getMenu();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            tabs.add(menu.getItem(i).getTitle().toString());
        }
        assertEquals(Arrays.asList("Новости", "Расписание", "Акции", "Чат", "Ещё"), tabs);

        click(activity, "Ещё");
        List<String> texts = texts(activity);
        // Only the presence of these entries is checked, so their order and any extra rows do not
        // matter.
        for (String item : new String[] {"Наша команда", "Услуги и товары", "Контакты школы",
                "Уведомления", "Полезные материалы"}) {
            assertTrue(item + " in " + texts, texts.contains(item));
        }
    }

    @Test
    public void recreatedActivityKeepsTheOpenScreen() throws Exception {
        // setup() takes the activity through create, start and resume; the controller is kept
        // because recreate() needs it.
        ActivityController<BottomNavigationBarActivity> tabs =
                Robolectric.buildActivity(BottomNavigationBarActivity.class).setup();
        settle();
        click(tabs.get(), "Расписание");
        assertTrue(shown(tabs.get()) instanceof TimeTableFragment);
        // As after a rotation: the restored screen stays.
        tabs.recreate();
        settle();
        // The shown fragment is the assertion message, so a failure names the fragment actually
        // found.
        assertTrue(String.valueOf(shown(tabs.get())), shown(tabs.get()) instanceof TimeTableFragment);
    }

    @Test
    public void chatNeedsSignInFirstAndOpensAfterIt() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        click(activity, "Чат");
        assertTrue(shown(activity) instanceof SmsLoginFragment);

        // Signed in, the profile screen comes first; saving it opens the chat asked for.
        signIn(activity);
        // After sign-in the profile screen comes first, and the requested chat opens only once it
        // is saved.
        click(activity, "Сохранить");
        waitFor("the chat rooms", () -> shown(activity) instanceof ChatRoomFragment);
        waitForText(activity, "Здравствуйте! Да, напишите удобное время.");
    }
}
