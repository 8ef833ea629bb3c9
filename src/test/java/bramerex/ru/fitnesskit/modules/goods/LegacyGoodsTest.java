/*
 * Opens the legacy categories list through the navigator, enters one category and then one of its
 * products. Its list must hold only that category's products, and the product page shows its
 * packages and their prices.
 */
package bramerex.ru.fitnesskit.modules.goods;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import bramerex.ru.fitnesskit.AppTest;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBarActivity;

/** The legacy catalog: the products' categories, a category's products, a product. */
public class LegacyGoodsTest extends AppTest {

    @Test
    public void categoryListsOnlyItsProducts() throws Exception {
        BottomNavigationBarActivity activity = launchTabs();
        activity.getNavigator().navigateToProductCategories();
        waitForText(activity, "Напитки");
        clickRow(activity, "Абонементы");
        waitForText(activity, "Абонемент на месяц");
        assertTrue(texts(activity).contains("10 занятий в бассейне"));
        // A product from another category must be missing, which shows the list is filtered by the
        // chosen category.
        assertFalse(texts(activity).contains("Вода 0,5 л"));
        clickRow(activity, "10 занятий в бассейне");
        waitForText(activity, "Пакет на 2 месяца");
        assertTrue(texts(activity).contains("4000.0 ₽"));
    }
}
