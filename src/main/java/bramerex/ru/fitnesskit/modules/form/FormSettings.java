/*
 * Static text for the form screen: the title, a phone mask with ten underscore slots grouped
 * 3-3-2-2, the country code prefix and a two-part agreement line.
 */
package bramerex.ru.fitnesskit.modules.form;

public class FormSettings {
    public static String TITLE = "Запись";
    public static String PHONE_FORMAT = " ([___]) [___]-[__]-[__]";
    public static String COUNTRY_CODE = "+7";
    public static String USER_AGREEMENT_FIRST_PART = "Подтверждаю согласие на ";
    public static String USER_AGREEMENT_SECOND_PART = "обработку персональных данных";
}
