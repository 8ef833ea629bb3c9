package bramerex.ru.fitnesskit.app.menu.presenter;

/**
 * Counter shown next to a menu item; textColor is a colour resource id.
 */
public class BadgeData {

    public String text;
    public int textColor;

    public BadgeData(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }
}
