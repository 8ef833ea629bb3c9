package bramerex.ru.fitnesskit.app.analytics;

/**
 * Settings of the analytics (Yandex Metrica)
 */
public class AnalyticsSettings {

    /**
     * Metrica API key; the application assigns it at startup.
     */
    public static String API_KEY = "";

    /**
     * Milliseconds after which the Metrica device id is sent to the backend again (one day).
     */
    public static long LIFE_PERIOD = 24 * 60 * 60 * 1000L;

    /**
     * Name of the profile attribute that holds the selected club's name.
     */
    public static String CLUB_NAME_PROFILE_ATTRIBUTE = "club_name";
}
