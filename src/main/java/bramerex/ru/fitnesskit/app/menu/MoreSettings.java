package bramerex.ru.fitnesskit.app.menu;

/**
 * Title text for the tab bar's overflow ("more") entry.
 */
public class MoreSettings {

    // The name of the more menu in a tab bar
    public static String MORE_TITLE = "Ещё";
}
