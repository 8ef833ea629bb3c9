/*
 * Checks the notifications inbox. Messages are fetched only after the push token reaches the
 * backend, and their read state is kept in the local database. The first test opens a shared
 * message, which must be stored as read, then signs in. The signed-in list adds the client's own
 * message, sorts newest first and keeps the earlier read flag. The second test makes the backend
 * fail, then stores a new token that is not saved there yet. In both cases the stored message must
 * stay on screen.
 */
package bramerex.ru.fitnesskit.modules.messages;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.fcm.FcmToken;
import bramerex.ru.fitnesskit.fcm.MyFirebaseMessagingService;
import bramerex.ru.fitnesskit.modules.messages.model.entity.Message;

/** "Уведомления": the backend's messages once the push token is saved there; read state kept. */
public class MessagesTest extends AppTest {

    @Test
    public void inboxShowsTheBackendMessagesAndKeepsReadOnes() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // Starts the messaging service under Robolectric and hands it a new token, which should be
        // stored and then sent to the backend.
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-1");
        // The inbox depends on the saved token, so it is opened only once exactly one token row is
        // marked as saved on the backend.
        waitFor("the token saved on the backend", () -> {
            List<FcmToken> tokens = db().loadObjects(FcmToken.class);
            return tokens.size() == 1 && tokens.get(0).getSavedOnBackend();
        });

        click(activity, "Ещё");
        clickRow(activity, "Уведомления");
        waitForText(activity, "Расписание на праздники");
        // Before sign-in the client's own message must not be listed.
        assertFalse(texts(activity).contains("Абонемент скоро закончится"));
        clickRow(activity, "Расписание на праздники");
        waitForText(activity, "В праздничные дни клуб работает с 10:00 до 18:00.");
        // Opening a message marks row 1 as read in the database.
        assertTrue(db().findObject(Message.class, 1).isRead);

        // Signed in, the client's own message comes too, and the read one stays read.
        signIn(activity);
        // Reopens the inbox with the session so the client's message is fetched.
        activity.getNavigator().navigateToMessages();
        waitForText(activity, "Абонемент скоро закончится");
        List<String> texts = texts(activity);
        // The client's message is placed above the shared one, which is what "newest first"
        // asserts here.
        assertTrue("newest first: " + texts,
                texts.indexOf("Абонемент скоро закончится") < texts.indexOf("Расписание на праздники"));
        // The read flag set before sign-in survives the reload, and the new message starts unread.
        assertTrue(db().findObject(Message.class, 1).isRead);
        assertFalse(db().findObject(Message.class, 2).isRead);
    }

    /** Stored messages stay shown when the backend cannot be asked: the request fails, or a new token is not saved there yet. */
    @Test
    public void storedMessagesStayWhenTheBackendCannotBeAsked() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-1");
        waitFor("the token saved on the backend", () -> stored("push-token-1", true));
        openInbox(activity);
        waitForText(activity, "Расписание на праздники");

        // Every request now fails with HTTP 500. The wait watches the "ErrorHandler" log tag so
        // the refused request has really happened before the list is checked.
        backendAnswers(500);
        openInbox(activity);
        waitFor("the refused request", () -> ShadowLog.getLogsForTag("ErrorHandler").stream()
                .anyMatch(log -> log.msg.contains("HTTP 500")));
        // Lets the UI finish handling the failure, so the check sees the final list.
        settle();
        assertTrue(texts(activity).toString(), texts(activity).contains("Расписание на праздники"));

        Robolectric.setupService(MyFirebaseMessagingService.class).onNewToken("push-token-2");
        // A second token replaces the first. Exactly one row must remain, holding the new token
        // and not yet saved on the backend.
        waitFor("the new token stored, not saved on the backend", () -> stored("push-token-2", false));
        openInbox(activity);
        // Even with the token not yet saved, the inbox still shows the stored message.
        waitForText(activity, "Расписание на праздники");
    }

    /**
     * True only when exactly one token row is stored and both its value and its saved flag match.
     * A second row or an old value makes it false.
     */
    private static boolean stored(String token, boolean savedOnBackend) {
        List<FcmToken> tokens = db().loadObjects(FcmToken.class);
        return tokens.size() == 1 && token.equals(tokens.get(0).getToken())
                && tokens.get(0).getSavedOnBackend() == savedOnBackend;
    }

    /** Opens the inbox afresh from the "Ещё" list. */
    private static void openInbox(BottomNavigationBarActivity activity) throws Exception {
        // Goes back to the "Ещё" list first, so the row click opens a new inbox instead of finding
        // the old one still on screen.
        activity.getNavigator().navigateToMore();
        settle();
        clickRow(activity, "Уведомления");
    }
}
