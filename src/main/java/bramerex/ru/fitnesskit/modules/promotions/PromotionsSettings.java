/*
 * Static settings for the promotions screen: a title, color and string resource IDs, help text
 * explaining that cards flip on tap and change on swipe, and the sharing text.
 */
package bramerex.ru.fitnesskit.modules.promotions;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.modules.schedule.schedule_obsolete.ScheduleSettings;

public class PromotionsSettings {
    public static String TITLE = "Спецпредложения";

    public static int NAVIGATION_BAR_TEXT_COLOR = R.color.white;

    public static int INFO_CARD_FRONT = R.string.promotions_info_card_front;

    public static String INFO_CARD_EXPLANATION = "Это интерактивные карты акций и спецпредложений. Периодически просматривайте данный раздел, чтобы быть в курсе всех скидок и событий вашего фитнес-клуба.\n" +
            "\n" +
            "Чтобы перевернуть карточку просто нажмите на неё.\n" +
            "Чтобы перейти к другим карточкам, смахните эту влево или вправо.";
    public static String SHARE_LINK = "";
    /**
     * Built once when the class initializes from ScheduleSettings.SHARE_MESSAGE_CLUB, so later
     * changes to that field do not reach this string.
     */
    public static String SHARE_TEXT = "Крутая акция в " + ScheduleSettings.SHARE_MESSAGE_CLUB;

}
