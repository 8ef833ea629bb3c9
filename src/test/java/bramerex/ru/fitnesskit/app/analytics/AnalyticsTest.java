/*
 * Tests send the device id through AnalyticsManager and read the last-send time it keeps in its
 * private preferences under YANDEX_METRIKA_DATE_KEY, where 0 means nothing sent yet. The first
 * test checks the send made at launch, then checks that an immediate second send leaves that time
 * unchanged. The second test backdates the time past AnalyticsSettings.LIFE_PERIOD so a send is
 * due, then checks that a refused answer keeps the old date and an accepted one moves it.
 */
package bramerex.ru.fitnesskit.app.analytics;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import bramerex.ru.fitnesskit.AppTest;

/** The Metrica device id goes to the backend once per life period; only a success moves the date. */
public class AnalyticsTest extends AppTest {

    private static void send() {
        new AnalyticsManager(RuntimeEnvironment.getApplication()).sendYandexMetricaDeviceId();
    }

    private static SharedPreferences dates() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences(AnalyticsManager.STORAGE_NAME, Context.MODE_PRIVATE);
    }

    private static long lastSent() {
        return dates().getLong(AnalyticsManager.YANDEX_METRIKA_DATE_KEY, 0);
    }

    private static void setLastSent(long time) {
        dates().edit().putLong(AnalyticsManager.YANDEX_METRIKA_DATE_KEY, time).commit();
    }

    @Test
    public void deviceIdIsSentAtStartAndNotAgainWithinThePeriod() throws Exception {
        // The time is taken before launchTabs, and the 60-second delta allows for the start and
        // the wait.
        long start = System.currentTimeMillis();
        launchTabs();
        waitFor("the device id sent at start", () -> lastSent() > 0);
        long sent = lastSent();
        assertEquals(start, sent, 60000);

        send();
        settle();
        assertEquals(sent, lastSent());
    }

    @Test
    public void onlyASuccessfulAnswerMovesTheDate() throws Exception {
        waitFor("the device id sent at start", () -> lastSent() > 0);
        // One second past the period, so the stored date counts as expired: now minus the period
        // minus 1000 ms.
        long expired = System.currentTimeMillis() - AnalyticsSettings.LIFE_PERIOD - 1000;
        setLastSent(expired);

        backendAnswers(500);
        send();
        waitFor("the refusal", () -> ShadowLog.getLogsForTag("ErrorHandler").stream()
                .anyMatch(log -> "Yandex metrica response error code 500".equals(log.msg)));
        assertEquals(expired, lastSent());

        backendAnswers(0);
        send();
        // The new date must be later than expired plus the period, roughly now less a second, so
        // only a freshly written date passes.
        waitFor("the device id sent again", () -> lastSent() > expired + AnalyticsSettings.LIFE_PERIOD);
    }
}
