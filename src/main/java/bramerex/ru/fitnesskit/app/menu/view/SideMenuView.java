/*
 * Callback the side menu presenter uses to make the menu list redraw.
 */
package bramerex.ru.fitnesskit.app.menu.view;

public interface SideMenuView {

    void updateView();

}
