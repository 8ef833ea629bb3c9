/*
 * Declares the side menu presenter graph: it depends on SideMenuInteractorComponent for the
 * interactor, uses SideMenuPresenterModule for the presenter, and is scoped so one presenter is
 * shared by the side menu, bottom bar and more views.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.Component;

import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;
import bramerex.ru.fitnesskit.app.menu.view.BottomNavigationBar;
import bramerex.ru.fitnesskit.app.menu.view.MoreFragment;
import bramerex.ru.fitnesskit.app.menu.view.SideMenu;

@Component(
    dependencies = SideMenuInteractorComponent.class,
    modules = SideMenuPresenterModule.class
)
@SideMenuPresenterScope
public interface SideMenuPresenterComponent {
    SideMenuPresenter presenter();
    void inject(SideMenu sideMenu);
    void inject(BottomNavigationBar bottomNavigationBar);
    void inject(MoreFragment moreFragment);
}
