/*
 * Static app-wide configuration read by other code: backend addresses, bar color resource ids,
 * menu layout, tab bar sizing, feature flags and a common error text. Most fields are public and
 * non-final, so any code can change them at runtime and every reader sees the new value.
 */
package bramerex.ru.fitnesskit.app.dagger;

import bramerex.ru.fitnesskit.R;

/**
 * Central settings of the app
 */
public class Settings {

    /**
     * Not final, unlike BACKEND_URL_DEV, so it can be reassigned at runtime.
     */
    public static String BACKEND_URL = "http://203.0.113.10/";

    public static final String BACKEND_URL_DEV = "http://127.0.0.1:8000/";

    public static int NAVIGATION_BAR_TEXT_COLOR = R.color.white;

    public static int NAVIGATION_BAR_COLOR = R.color.grey_navigation_bar;

    public static int STATUS_BAR_COLOR = R.color.chocolate;

    public static int SIDE_MENU_TYPE = 1;

    public static int TAB_BAR_MENU_TYPE = 2;

    /**
     * Picks the menu layout by value: 2 here equals TAB_BAR_MENU_TYPE; setting it to
     * SIDE_MENU_TYPE (1) selects the side menu instead.
     */
    public static int MENU_TYPE = TAB_BAR_MENU_TYPE;

    public static int TAB_BAR_ITEMS_COUNT = 4;

    public static int MORE_TAB_NUMBER = 4;

    public static boolean PROFILE_AVAILABLE = true;

    public static String FIREBASE_PUSH_NOTIFICATIONS_TOPIC = "notifications";

    public static boolean IS_CLIENT_APPLICATION = true;

    public static int DEFAULT_SELECTED_CLUB_ID = 1;

    public static boolean DATABASE_MIGRATIONS_NEEDED = true;

    public static boolean IS_NOTIFICATIONS_VIEW_VISIBLE = true;

    public static boolean SHOULD_SELECT_CLUB = true;

    // Common text of the error messages
    public static String COMMON_ERROR_MESSAGE = "Не удалось выполнить операцию. Пожалуйста, попробуйте позднее";
}
