/*
 * Covers the team list and the coach card. openCoach waits for a name, taps its row and returns
 * the card's root view, so buttons are found within that card. One test signs in, opens a card
 * from the "Ещё" menu, checks its texts, then uses the call and chat buttons. Another switches to
 * a branch without coaches and expects an empty list. A third taps chat on a coach without the app
 * and expects a notice instead of a chat.
 */
package bramerex.ru.fitnesskit.modules.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.chat.chat.view.ChatFragment;
import bramerex.ru.fitnesskit.modules.team.coach.view.CoachFragment;

/** "Наша команда" lists the coaches; a coach's card with its texts, phone and chat. */
public class TeamTest extends AppTest {

    private static View openCoach(BottomNavigationBarActivity activity, String name) throws Exception {
        waitForText(activity, name);
        clickRow(activity, name);
        waitFor("the coach card", () -> shown(activity) instanceof CoachFragment);
        // The card's root view, so its buttons are looked up inside the shown card.
        return shown(activity).requireView();
    }

    @Test
    public void coachCardShowsTheCoachAndOpensTheChat() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // Signing in first lets the chat button open a chat.
        signIn(activity);
        click(activity, "Ещё");
        clickRow(activity, "Наша команда");
        // The list has loaded before the coach is opened.
        waitForText(activity, "Олег Волков");
        View card = openCoach(activity, "Анна Смирнова");
        List<String> texts = texts(activity);
        for (String text : new String[] {"Тренер по йоге", "Преподаёт хатха-йогу и стретчинг.", "Пн–Пт 9:00–18:00"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }

        // Call starts a dial intent with the coach's number; it does not place the call.
        card.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+79000000002", dial.getDataString());

        // Send opens the chat, which already holds an earlier message to this coach.
        card.findViewById(R.id.send).performClick();
        waitFor("the chat", () -> shown(activity) instanceof ChatFragment);
        waitForText(activity, "Анна, добрый день! Есть места на стретчинг?");
        waitForText(activity, "Анна Смирнова");
    }

    /** A club without coaches: the stored coaches shown first give way to its empty list. */
    @Test
    public void clubWithoutCoachesKeepsNoRows() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        activity.getNavigator().navigateToTeam();
        // The coaches of the first club are shown first.
        waitForText(activity, "Олег Волков");
        selectBranch();
        // Navigating again after the branch changes loads that branch's team.
        activity.getNavigator().navigateToTeam();
        waitForText(activity, "Нет соединения");
        // The list keeps no rows from the earlier club.
        assertEquals(0, ((ListView) shown(activity).requireView().findViewById(R.id.list_view)).getCount());
    }

    @Test
    public void coachWithoutTheAppCannotBeChattedWith() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        activity.getNavigator().navigateToTeam();
        View card = openCoach(activity, "Олег Волков");
        // For a coach without the app, the send button shows a notice.
        card.findViewById(R.id.send).performClick();
        waitFor("the notice in " + dialogTexts(),
                () -> dialogTexts().contains("Тренер пока не использует мобильное приложение"));
        // The card stays shown; no chat is opened.
        assertTrue(shown(activity) instanceof CoachFragment);
    }
}
