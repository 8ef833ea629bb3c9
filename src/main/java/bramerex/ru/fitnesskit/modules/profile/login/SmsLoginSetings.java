/*
 * Static interface strings for the SMS login screen: text explaining that a phone number is needed
 * and an SMS code will be sent, and labels for confirming and requesting the code.
 */
package bramerex.ru.fitnesskit.modules.profile.login;

public class SmsLoginSetings {
    public static String DESCRIPTION = "Для доступа к чату и анализам необходимо пройти процедуру регистрации. Укажите номер телефона. " +
            "Вам будет выслан SMS-код для входа.";
    public static String SEND_TEXT = "Подтвердить";
    public static String GET_SMS_CODE_TEXT = "Получить SMS-код";
}
