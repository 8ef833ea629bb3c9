/*
 * Holds the two freeze components and builds each one lazily on first request. The AppComponent
 * feeds a cached interactor component, which in turn feeds the presenter component. Clearing a
 * reference makes the next getter build a fresh component.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;

public class FreezeComponents {

    private FreezePresenterComponent presenterComponent;
    private FreezeInteractorComponent interactorComponent;
    private AppComponent appComponent;

    public FreezeComponents(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Calls interactor(), so building the presenter component also builds the interactor component
     * if none is held yet.
     */
    public void buildFreezePresenterComponent() {
        presenterComponent = DaggerFreezePresenterComponent.builder()
                .freezePresenterModule(new FreezePresenterModule())
                .freezeInteractorComponent(interactor())
                .build();
    }

    public void buildFreezeInteractorComponent() {
        interactorComponent = DaggerFreezeInteractorComponent.builder()
                .freezeInteractorModule(new FreezeInteractorModule())
                .appComponent(appComponent)
                .build();
    }

    public FreezePresenterComponent presenter() {
        if (presenterComponent == null) {
            buildFreezePresenterComponent();
        }
        return presenterComponent;
    }

    public void clearPresenter() {
        presenterComponent = null;
    }

    public FreezeInteractorComponent interactor() {
        if (interactorComponent == null) {
            buildFreezeInteractorComponent();
        }
        return interactorComponent;
    }

    /**
     * A presenter component built earlier keeps its own reference to the old interactor component,
     * so clearing this field alone does not change the interactor that presenter uses.
     */
    public void clearInteractor() {
        interactorComponent = null;
    }
}
