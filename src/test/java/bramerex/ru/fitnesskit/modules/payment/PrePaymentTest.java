/*
 * Checks how a debt is paid from a deposit account. openDebtPayment signs in and goes from the
 * "Ещё" list through the profile and the debts list to one debt's payment screen; CardPaymentTest
 * reuses it. The first test pays the chosen debt from the preselected deposit, and the list must
 * then show only the unpaid debt. The second test picks the bonus account for a debt larger than
 * its balance, and the payment must be refused.
 */
package bramerex.ru.fitnesskit.modules.payment;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.payment.pre_payment.view.PrePaymentFragment;

/** Choosing how to pay (here a debt): deposits from the backend, paying from a deposit. */
public class PrePaymentTest extends AppTest {

    /** Signs in and opens the payment of one of the sample client's debts. */
    static void openDebtPayment(BottomNavigationBarActivity activity, String debt) throws Exception {
        signIn(activity);
        // signIn ends on the profile form, so without this step the "Ещё" tab would not open the
        // expected list.
        activity.onBackPressed(); // leaves the profile form the sign-in ends on
        settle();
        click(activity, "Ещё");
        // The profile row carries the signed-in client's name, and the next screen lists the
        // balance owed.
        clickRow(activity, "Иван Петров");
        waitForText(activity, "950.0 ₽");
        clickRow(activity, "950.0 ₽");
        waitForText(activity, debt);
        clickRow(activity, debt);
        // The payment screen shows the deposit totals. Waiting for one amount makes sure the
        // deposits have arrived from the backend.
        waitForText(activity, "1200.0 ₽");
        assertTrue(shown(activity) instanceof PrePaymentFragment);
    }

    @Test
    public void paysADebtFromTheFirstDeposit() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openDebtPayment(activity, "Аренда шкафчика");
        assertTrue(texts(activity).contains("700.0 ₽"));
        // Card payment is off by default here, so only the deposit button can be used.
        assertFalse("card pay is off", activity.findViewById(R.id.prePaymentCardPay).isEnabled());
        click(activity, "Оплатить с лицевого счёта");
        waitForDialogText("Выберите лицевой счет");
        // Confirms the dialog without picking an account, so the first deposit in the list is
        // used.
        clickInDialog("Оплатить");
        waitForDialogText("Оплата произведена успешно");
        // The paid debt must disappear while the other debt stays, which shows the list was
        // reloaded and not just cleared.
        waitFor("the debts without the paid one", () -> !texts(activity).contains("Аренда шкафчика")
                && texts(activity).contains("Полотенце"));
    }

    @Test
    public void aDepositWithTooLittleMoneyIsRefused() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        openDebtPayment(activity, "Полотенце");
        click(activity, "Оплатить с лицевого счёта");
        // Picks the bonus account row by its label prefix before confirming; its balance does not
        // cover this debt.
        clickInDialog("Бонусный счёт:");
        clickInDialog("Оплатить");
        waitForDialogText("Недостаточно средств на счету");
        // After the refusal the user stays on the payment screen.
        assertTrue(shown(activity) instanceof PrePaymentFragment);
    }
}
