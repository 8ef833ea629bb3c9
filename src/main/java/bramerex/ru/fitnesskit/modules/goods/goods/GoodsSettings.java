/*
 * Display strings shared by the goods screens: the empty-list message, two section titles and the
 * currency word shown with prices.
 */
package bramerex.ru.fitnesskit.modules.goods.goods;

public class GoodsSettings {
  public static String EMPTY_GOODS_LIST = "Нет доступных товаров и услуг";
  public static String CATEGORIES_TITLE = "Категории";
  public static String PRODUCTS_TITLE = "Товары и услуги";

  public static String CURRENCY_NAME = "рублей";
}
