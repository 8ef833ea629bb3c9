package bramerex.ru.fitnesskit.modules.profile.account;

/**
 * Настройки профиля клиента
 */

public class AccountSettings {
    //Доступность для пользователя просмотра подробной информации о клубной карте.
    public static boolean IS_MEMBERSHIP_DETAIL_AVAILABLE = true;
}
