/*
 * Walks from the account tab through a price row and the Аренда шкафчика row to the payment
 * screen, then taps its offer link. It checks that the in-app page screen opens under the title
 * Оферта and that its WebView was given the club's address.
 */
package bramerex.ru.fitnesskit.modules.web_view_screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.web_view_screen.view.WebViewScreenFragment;

/** A page opened inside the app (the club's offer from the payment screen), under its title. */
public class WebPageTest extends AppTest {

    @Test
    public void theOfferOpensInTheAppUnderItsTitle() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openAccount(activity);
        clickRow(activity, "950.0 ₽");
        // Waited for before the click, so the row exists when clickRow looks for it.
        waitForText(activity, "Аренда шкафчика");
        clickRow(activity, "Аренда шкафчика");
        activity.findViewById(R.id.prePaymentOferta).performClick();
        settle();
        assertTrue(shown(activity) instanceof WebViewScreenFragment);
        // The list of texts is the failure message, so a missing title shows what the screen held
        // instead.
        assertTrue(texts(activity).toString(), texts(activity).contains("Оферта"));
        WebView page = activity.findViewById(R.id.webView);
        // Robolectric's WebView shadow records the URL passed to loadUrl without fetching it, so
        // the address can be compared directly.
        assertEquals("http://club-site.example", shadowOf(page).getLastLoadedUrl());
    }
}
