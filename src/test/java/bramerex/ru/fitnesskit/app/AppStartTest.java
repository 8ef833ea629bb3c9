package bramerex.ru.fitnesskit.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.club.Club;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.user.User;

/** The app's start stores the configured clubs, keeps the member's club across changes and restores the member. */
public class AppStartTest extends AppTest {

    private static FitnessKitApp app() {
        return (FitnessKitApp) RuntimeEnvironment.getApplication();
    }

    private static Club club(int id, String name) {
        // Only the id and name vary between these clubs.
        return new Club(id, name, "address", name, "domain", "", "", name, "+7", "9-21", 0, 0,
                R.drawable.line, "");
    }

    @Test
    public void startStoresTheConfiguredClubAndSelectsIt() {
        // No start is called here: the application's own start already stored the one configured
        // club.
        List<Club> clubs = db().loadClubs();
        assertEquals(1, clubs.size());
        assertEquals("Школа Пример", clubs.get(0).name);
        assertEquals(1, db().getSelectedClub().getClub().id);
    }

    @Test
    public void selectionFollowsTheNewClubList() {
        // The stored choice stays while it is still configured.
        app().initKitFramework(Arrays.asList(club(3, "C"), club(1, "A")));
        assertEquals(1, db().getSelectedClub().getClub().id);
        // A choice no longer configured falls back to the default club...
        db().persistSelectedClub(club(3, "C"));
        // This step tests the fallback only while DEFAULT_SELECTED_CLUB_ID is not 3.
        app().initKitFramework(Arrays.asList(club(Settings.DEFAULT_SELECTED_CLUB_ID, "A"), club(5, "E")));
        assertEquals(Settings.DEFAULT_SELECTED_CLUB_ID, db().getSelectedClub().getClub().id);
        // ...or, without it, to the first club of the list.
        app().initKitFramework(Arrays.asList(club(7, "G"), club(5, "E")));
        assertEquals(7, db().getSelectedClub().getClub().id);
        assertTrue(db().loadClubs().size() == 2);
        // An empty list keeps the stored clubs and the choice.
        app().initKitFramework(Collections.<Club>emptyList());
        assertEquals(7, db().getSelectedClub().getClub().id);
        assertTrue(db().loadClubs().size() == 2);
    }

    @Test
    public void signedInMemberIsRestoredAtTheNextStart() throws Exception {
        signIn(launchTabs());
        // A new process starts with an empty user; the start reads the member back from the store.
        User user = User.Companion.getInstance();
        user.setAuthenticated(false);
        user.setName("");
        // Run again on the same app, as at the start of a new process.
        app().initKitFramework(db().loadClubs());
        assertTrue(user.isAuthenticated());
        assertEquals("Иван", user.name);
    }
}
