/*
 * Tests the debts screen reached from the debt amount on the account. openDebts waits until the
 * "pay all" button shows the total, then checks the fragment. The first test checks each debt and
 * that paying all opens a pre-payment for the same sum. The other two make the backend fail, once
 * when loading the list and once when ordering, and expect the common error dialog while the debts
 * screen stays.
 */
package bramerex.ru.fitnesskit.modules.profile.debts;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.app.dagger.Settings;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;
import bramerex.ru.fitnesskit.modules.profile.debts.view.DebtsFragment;

/** The client's debts from the backend; paying them all at once leads to the pre-payment. */
public class DebtsTest extends AppTest {

    private static void openDebts(BottomNavigationBarActivity activity) throws Exception {
        openAccount(activity);
        // The debt row is found by its amount text, which is the sum of all debts.
        clickRow(activity, "950.0 ₽");
        // The button text carries the total, so its appearance shows the list has loaded and been
        // summed: 700.0 plus 250.0 gives 950.0.
        waitForText(activity, "Оплатить всё 950.0 ₽");
        assertTrue(shown(activity) instanceof DebtsFragment);
    }

    @Test
    public void payingAllDebtsOpensThePrePaymentOfTheirSum() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openDebts(activity);
        List<String> texts = texts(activity);
        for (String text : new String[] {"Аренда шкафчика", "700.0 ₽", "Полотенце", "250.0 ₽"}) {
            assertTrue(text + " in " + texts, texts.contains(text));
        }
        click(activity, "Оплатить всё 950.0 ₽");
        waitFor("the pre-payment", () -> shown(activity) instanceof PrePaymentFragment);
        waitForText(activity, "Оплата всей задолженности");
        assertTrue(texts(activity).toString(), texts(activity).contains("950.0 ₽"));
    }

    @Test
    public void aFailedDebtListShowsAnErrorAndNoProgress() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openAccount(activity);
        // Set after the account has loaded, so only the debt-list request fails.
        backendAnswers(500);
        clickRow(activity, "950.0 ₽");
        waitForDialogText(Settings.COMMON_ERROR_MESSAGE);
        assertTrue(shown(activity) instanceof DebtsFragment);
        // The progress indicator must be gone after the failure, not left spinning.
        assertNoProgress(shown(activity));
    }

    @Test
    public void aFailedOrderShowsAnErrorAndStays() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openDebts(activity);
        // Set after the debts have loaded, so only the payment order fails.
        backendAnswers(500);
        click(activity, "Оплатить всё 950.0 ₽");
        waitForDialogText(Settings.COMMON_ERROR_MESSAGE);
        assertTrue(shown(activity) instanceof DebtsFragment);
    }
}
