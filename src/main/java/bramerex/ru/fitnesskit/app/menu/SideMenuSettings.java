package bramerex.ru.fitnesskit.app.menu;

import java.util.ArrayList;
import java.util.List;

import bramerex.ru.fitnesskit.app.menu.presenter.MenuItem;

/**
 * Menu entries of the app, in display order; filled once by the application initializer.
 */
public class SideMenuSettings {

    public static List<MenuItem> items = new ArrayList<>();
}
