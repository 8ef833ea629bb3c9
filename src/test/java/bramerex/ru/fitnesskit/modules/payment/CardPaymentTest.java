/*
 * Opens a debt's payment screen with card payment switched on in the app settings. While the
 * backend reports card payment as unavailable, pressing the card button only shows the apology
 * dialog. After the backend allows it, the same button opens PaymentFragment, which loads an HTML
 * page into the WebView.
 */
package bramerex.ru.fitnesskit.modules.payment;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.payment.payment.view.PaymentFragment;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;

/** The card payment form opens only when the backend says card payment is available. */
public class CardPaymentTest extends AppTest {

    @Test
    public void formOpensOnlyWhenTheBackendAllowsCardPayment() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // Set before the payment screen opens, so the card button is enabled there.
        PaymentSettings.IS_PAYMENT_BY_CARD_AVAILABLE = true;
        PrePaymentTest.openDebtPayment(activity, "Аренда шкафчика");

        click(activity, "Оплатить картой");
        waitForDialogText("На данный момент оплата картой через мобильное приложение ограничена. "
                + "Приносим извинения за доставленные неудобства.");
        // The refusal leaves the user on the choose-how-to-pay screen.
        assertTrue(shown(activity) instanceof PrePaymentFragment);

        backend.setPaymentAvailable(true);
        click(activity, "Оплатить картой");
        // Waits until both the fragment is shown and the WebView has loaded data.
        // loadDataWithBaseURL is asynchronous, so checking just the fragment could see a null
        // value.
        waitFor("the payment form", () -> shown(activity) instanceof PaymentFragment
                && shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data
                .contains("Оплата картой на тестовом сервере не проводится."));
    }
}
