package bramerex.ru.fitnesskit.app.menu.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;

/**
 * Lazily builds and holds the menu components, so the menu presenter is shared by the drawer, the
 * tab bar and the "more" screen.
 */
public class SideMenuComponents {

    private SideMenuPresenterComponent presenterComponent;
    private SideMenuInteractorComponent interactorComponent;
    private AppComponent appComponent;

    public SideMenuComponents(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void buildSideMenuPresenterComponent() {
        this.presenterComponent = DaggerSideMenuPresenterComponent.builder()
                .sideMenuPresenterModule(new SideMenuPresenterModule())
                .sideMenuInteractorComponent(interactor())
                .build();
    }

    public void buildSideMenuInteractorComponent() {
        this.interactorComponent = DaggerSideMenuInteractorComponent.builder()
                .sideMenuInteractorModule(new SideMenuInteractorModule())
                .appComponent(appComponent)
                .build();
    }

    public SideMenuPresenterComponent presenter() {
        if (presenterComponent == null) {
            buildSideMenuPresenterComponent();
        }
        return presenterComponent;
    }

    public SideMenuInteractorComponent interactor() {
        if (interactorComponent == null) {
            buildSideMenuInteractorComponent();
        }
        return interactorComponent;
    }
}
