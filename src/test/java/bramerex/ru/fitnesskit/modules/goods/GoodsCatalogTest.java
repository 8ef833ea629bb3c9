/*
 * Goes through the "Услуги и товары" category tree from the "Ещё" list. The first test goes from
 * the root down to a product page, where buying is hidden because goods payment is switched off.
 * The second test makes the backend fail and then reopens the tree, which must still show the
 * loaded categories. The third test turns goods payment on, and buying a product while signed out
 * must lead to the SMS login.
 */
package bramerex.ru.fitnesskit.modules.goods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.modules.payment.PaymentSettings;
import bramerex.ru.fitnesskit.modules.profile.login.view.SmsLoginFragment;

/** "Ещё" → "Услуги и товары": the club's category tree down to a product's description. */
public class GoodsCatalogTest extends AppTest {

    @Test
    public void treeLeadsToAProductThatCannotBeBought() throws Exception {
        Activity activity = launchTabs();
        click(activity, "Ещё");
        clickRow(activity, "Услуги и товары");
        waitForText(activity, "Абонементы");
        // The root level is titled "Категории", and that title is checked together with the first
        // category row.
        assertTrue("the root's title", texts(activity).contains("Категории"));
        clickRow(activity, "Товары");
        waitForText(activity, "Напитки");
        // Entering "Товары" replaces the root rows, so a sibling category must no longer be
        // visible.
        assertFalse(texts(activity).contains("Абонементы"));
        clickRow(activity, "Напитки");
        clickRow(activity, "Вода 0,5 л");
        waitForText(activity, "Негазированная");
        assertTrue(texts(activity).contains("60.0 ₽"));
        // With IS_GOODS_PAYMENT_AVAILABLE left false, the product page must offer no "Купить"
        // button.
        assertFalse("IS_GOODS_PAYMENT_AVAILABLE=false hides buying", texts(activity).contains("Купить"));
    }

    @Test
    public void offlineTheCachedTreeStaysShown() throws Exception {
        Activity activity = launchTabs();
        click(activity, "Ещё");
        clickRow(activity, "Услуги и товары");
        waitForText(activity, "Абонементы");
        // From here every backend request fails, so the reopened tree can only show what was
        // loaded before.
        backendAnswers(500);
        activity.onBackPressed();
        settle();
        clickRow(activity, "Услуги и товары");
        settle();
        assertTrue(texts(activity).toString(), texts(activity).contains("Абонементы"));
    }

    @Test
    public void withGoodsPaymentOnBuyingAsksToSignInFirst() throws Exception {
        Activity activity = launchTabs();
        // The static flag is set after launch and before the catalog is opened, so the product
        // page reads it as true.
        PaymentSettings.IS_GOODS_PAYMENT_AVAILABLE = true;
        click(activity, "Ещё");
        clickRow(activity, "Услуги и товары");
        waitForText(activity, "Абонементы");
        clickRow(activity, "Абонементы");
        clickRow(activity, "Абонемент на месяц");
        waitForText(activity, "Безлимитное посещение зала 30 дней");
        click(activity, "Купить");
        // Nobody is signed in, so the buy press goes to the SMS login instead of a payment screen.
        assertTrue(shown(activity) instanceof SmsLoginFragment);
    }
}
