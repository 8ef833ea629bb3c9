/*
 * Tests a deposit opened from the "Лицевой счёт:" row of the account. It checks the balance and
 * the order of its transactions: grouped under day headers with the newest day first, each entry
 * showing a title, a time and a signed amount. The refill button stays disabled even with payments
 * on.
 */
package bramerex.ru.fitnesskit.modules.profile.deposit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;
import bramerex.ru.fitnesskit.modules.profile.deposit.view.DepositFragment;

/** A deposit's balance and its transactions grouped by day, newest first; no refill by card. */
public class DepositTest extends AppTest {

    /**
     * Formats a date as dd.MM.yyyy to match the day headers on screen.
     */
    private static String daysAgo(int days) {
        return LocalDate.now().minusDays(days).format(DateTimeFormatter.ofPattern("dd.MM.yyyy"));
    }

    @Test
    public void showsTheTransactionsByDayAndNoRefill() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        // Payments are turned on so that the disabled refill button shows the deposit itself
        // forbids refills.
        backend.setPaymentAvailable(true);
        openAccount(activity);
        clickRow(activity, "Лицевой счёт:");
        waitForText(activity, "Пополнение счёта");
        assertTrue(shown(activity) instanceof DepositFragment);
        List<String> texts = texts(activity);
        assertTrue(texts.toString(), texts.contains("1200.0 ₽"));
        // If the header is missing, indexOf gives -1 and subList throws, failing the test.
        int day = texts.indexOf(daysAgo(4));
        // Eleven entries: a header four days ago followed by two transactions, then a header ten
        // days ago followed by one refill. Each transaction is a title, a time and an amount.
        assertEquals(Arrays.asList(daysAgo(4), "Полотенце", "18:15", "-300.00", "Аквааэробика", "18:10", "-500.00",
                daysAgo(10), "Пополнение счёта", "12:00", "+2000.00"), texts.subList(day, day + 11));
        assertFalse("refill by card is off", activity.findViewById(R.id.submitButton).isEnabled());
    }
}
