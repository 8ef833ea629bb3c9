/*
 * Public static String constants holding Russian-language labels for user actions such as opening
 * screens and promotions, sharing, chatting, booking lessons and paying.
 */
package bramerex.ru.fitnesskit.app.analytics;

public class MetricaEvent {

    /**
     * Ends in a space, like DEPOSIT_PAYMENT_SUCCESS, so text appended to it stays separated.
     */
    public static String OPEN_SCREEN = "Открыт экран ";
    public static String OPEN_PROMOTION_DESCRIPTION = "Открыто описание акции";

    public static String SHARE_IN_SOCIALS = "Поделиться в соц сетях";

    public static String SEND_CHAT_MESSAGE = "Отправлено сообщение в чате";

    public static String USER_APPLIED_ON_PERSONAL_LESSON = "Запись на персональную тренировку";
    public static String USER_APPLIED_ON_GROUP_LESSON = "Запись на групповую тренировку";

    public static String DEPOSIT_PAYMENT_SUCCESS = "Совершена оплата через лицевой счет ";
}
