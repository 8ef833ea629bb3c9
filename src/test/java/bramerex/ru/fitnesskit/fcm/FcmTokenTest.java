/*
 * Tests watch the token in two places: the stored FcmToken record with its saved-on-backend flag,
 * and the token the test backend holds for the device id kept in the "FcmTokenManager"
 * preferences. The first test delivers a token through the messaging service, clears the backend
 * and signs in. The second has the backend refuse the token, then reruns the app start so that it
 * is sent again.
 */
package bramerex.ru.fitnesskit.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;

/** The device's push token is stored, registered on the backend and sent again after sign-in. */
public class FcmTokenTest extends AppTest {

    private static FitnessKitApp app() {
        return (FitnessKitApp) RuntimeEnvironment.getApplication();
    }

    private static String deviceId() {
        return app().getSharedPreferences("FcmTokenManager", Context.MODE_PRIVATE).getString("DEVICE_ID", null);
    }

    /**
     * True only when exactly one record is stored, so a duplicate record fails the check too.
     */
    private static boolean stored(String token, boolean savedOnBackend) {
        List<FcmToken> tokens = db().loadObjects(FcmToken.class);
        return tokens.size() == 1 && tokens.get(0).getToken().equals(token)
                && tokens.get(0).getSavedOnBackend() == savedOnBackend;
    }

    @Test
    public void newTokenIsRegisteredAndSentAgainAfterSignIn() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // The token arrives the way Firebase delivers it, through onNewToken on a service built by
        // Robolectric.
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get().onNewToken("token-1");
        waitFor("the token saved on the backend", () -> stored("token-1", true));
        assertEquals("token-1", backend.deviceToken(deviceId()));

        // The backend forgets the device; signing in registers it again.
        backend.reset();
        signIn(activity);
        waitFor("the token sent again", () -> "token-1".equals(backend.deviceToken(deviceId())));
        // The local record is checked as well, not just the backend's copy.
        waitFor("the token saved again", () -> stored("token-1", true));
    }

    @Test
    public void tokenTheBackendRefusedIsSentAtTheNextStart() throws Exception {
        backendAnswers(500);
        app().setFcmToken("token-2");
        // The ErrorHandler log line marks that the refusal has been handled, so the checks below
        // do not run before it.
        waitFor("the refusal", () -> ShadowLog.getLogsForTag("ErrorHandler").stream()
                .anyMatch(log -> "Internal Server Error".equals(log.msg)));
        // After the refusal the record is not flagged as saved, and the backend holds no token for
        // the device.
        assertFalse(stored("token-2", true));
        assertEquals(null, backend.deviceToken(deviceId()));

        backendAnswers(0);
        // Rerunning initKitFramework with the clubs already stored acts as the next launch, which
        // sends the unsaved token.
        app().initKitFramework(db().loadClubs());
        waitFor("the token sent at start", () -> "token-2".equals(backend.deviceToken(deviceId())));
        waitFor("the token saved", () -> stored("token-2", true));
    }
}
