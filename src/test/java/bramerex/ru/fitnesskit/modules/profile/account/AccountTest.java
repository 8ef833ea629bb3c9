/*
 * Tests the account screen that opens from the profile header under "Ещё". The checks use texts,
 * the list of view texts on screen, and shown, the fragment on display. One test compares the
 * loaded balances, memberships and services with expected strings. One signs out from the bottom
 * of the list and checks that the header then leads to SMS sign-in. One makes the backend answer
 * 401 and checks that the profile still shows, with every section empty.
 */
package bramerex.ru.fitnesskit.modules.profile.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.modules.profile.account.view.AccountFragment;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;
import bramerex.ru.fitnesskit.user.User;

/** The account opened from the profile header of "Ещё": deposits, memberships, services, debt. */
public class AccountTest extends AppTest {

    @Test
    public void showsTheClientsAccountFromTheBackend() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openAccount(activity);
        assertTrue(shown(activity) instanceof AccountFragment);
        List<String> texts = texts(activity);
        // The membership's end date is 60 days from today, formatted dd.MM.yyyy with the prefix
        // "до ", as on screen.
        String in60Days = "до " + LocalDate.now().plusDays(60).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
        // Each string must equal a whole view text, so labels and amounts are checked as separate
        // entries.
        for (String text : new String[] {"Иван Петров", "950.0 ₽", "Лицевой счёт:", "1200.0 ₽", "Бонусный счёт:", "150.0 ƀ",
                "Безлимит 3 месяца", "АКТИВНО", in60Days, "Персональная тренировка", "Осталось 2",
                "10 занятий в бассейне", "Осталось 7"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
    }

    @Test
    public void logoutIsLocalAndTheAccountThenNeedsSignInAgain() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openAccount(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // RecyclerView only binds the rows near the visible ones, so the list is scrolled to its
        // last item first; otherwise "Выйти" may not exist as a view to click.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        settle();
        click(activity, "Выйти");
        waitFor("the \"Ещё\" screen", () -> shown(activity) instanceof MoreFragment);
        // Signing out clears the authenticated state held by the User singleton.
        assertFalse(User.Companion.getInstance().isAuthenticated());

        ListView menu = activity.findViewById(R.id.menu_list_view);
        // Item 0 of the "Ещё" menu is the profile row. With no signed-in user, tapping it must
        // open SMS sign-in instead of the account.
        menu.performItemClick(menu.getAdapter().getView(0, null, menu), 0, 0);
        settle();
        assertTrue(shown(activity) instanceof SmsLoginFragment);
    }

    @Test
    public void aFailedLoadStillShowsTheProfileWithEmptySections() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        signIn(activity);
        // Set after sign-in and before the account opens, so only the account's own requests get
        // 401.
        backendAnswers(401);
        click(activity, "Ещё");
        clickRow(activity, "Иван Петров");
        waitForText(activity, "Нет лицевых счетов");
        List<String> texts = texts(activity);
        // Each section falls back to its empty text, and the debt amount from a successful load
        // must be absent.
        assertTrue(texts.toString(), texts.contains("Иван Петров") && texts.contains("Нет членств")
                && texts.contains("Нет данных") && !texts.contains("950.0 ₽"));
    }
}
