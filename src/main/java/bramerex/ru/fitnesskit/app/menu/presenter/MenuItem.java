package bramerex.ru.fitnesskit.app.menu.presenter;

/**
 * One menu entry: title, drawable resource of its icon and the ModuleTypes id it opens.
 */
public class MenuItem {

    private String name;
    private int image;
    private int type;
    private BadgeData badgeData;

    public MenuItem(String name, int image, int type) {
        this.name = name;
        this.image = image;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public int getImage() {
        return image;
    }

    public int getType() {
        return type;
    }

    public BadgeData getBadgeData() {
        return badgeData;
    }

    public void setBadgeData(BadgeData badgeData) {
        this.badgeData = badgeData;
    }
}
