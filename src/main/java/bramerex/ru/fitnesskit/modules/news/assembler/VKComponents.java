/*
 * Keeps the module's two components and creates each one lazily on first request. Asking for the
 * presenter component also creates the interactor component if there is none yet. The clear
 * methods drop a cached component so that the next request builds a new one.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;

public class VKComponents {
    private VKPresenterComponent presenterComponent;
    private VKInteractorComponent interactorComponent;
    private AppComponent appComponent;

    public VKComponents(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    /**
     * Goes through interactor() rather than the field, so an interactor component is built first
     * when none exists.
     */
    public void buildVKPresenterComponent() {
        presenterComponent =
                DaggerVKPresenterComponent.builder()
                        .vKPresenterModule(new VKPresenterModule())
                        .vKInteractorComponent(interactor())
                        .build();
    }

    public void buildVKInteractorComponent() {
        interactorComponent =
                DaggerVKInteractorComponent.builder()
                        .vKInteractorModule(new VKInteractorModule())
                        .appComponent(appComponent)
                        .build();
    }

    /**
     * The first call, or the first call after clearPresenter, builds a new component and with it a
     * new presenter; later calls return the same component.
     */
    public VKPresenterComponent presenter() {
        if (presenterComponent == null) {
            buildVKPresenterComponent();
        }
        return presenterComponent;
    }

    /**
     * Only the presenter is dropped; the next presenter() reuses the current interactor component
     * and therefore the same interactor.
     */
    public void clearPresenter() {
        presenterComponent = null;
    }

    public VKInteractorComponent interactor() {
        if (interactorComponent == null) {
            buildVKInteractorComponent();
        }
        return interactorComponent;
    }

    /**
     * A presenter component that was already built keeps its old interactor component until
     * clearPresenter is also called.
     */
    public void clearInteractor() {
        interactorComponent = null;
    }
}
