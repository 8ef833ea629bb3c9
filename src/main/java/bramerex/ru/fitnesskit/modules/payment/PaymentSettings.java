/*
 * Mutable static settings for payment: the currency and bonus symbols, plus switches for card,
 * goods and deposit payment.
 */
package bramerex.ru.fitnesskit.modules.payment;

public class PaymentSettings {
    public static String CURRENCY_SYMBOL = "₽";
    public static String BONUS_SYMBOL = "ƀ";

    public static Boolean IS_PAYMENT_BY_CARD_AVAILABLE = true;
    public static Boolean IS_GOODS_PAYMENT_AVAILABLE = true;
    public static Boolean IS_PAYMENT_BY_DEPOSIT_AVAILABLE = true;
}
