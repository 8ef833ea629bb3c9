/*
 * Holds the form screen's two components and builds each one lazily on first access. presenter()
 * builds the presenter component through interactor(), so the interactor component always exists
 * first and is shared with it. The clear methods only drop references. A presenter component built
 * before clearInteractor keeps its original interactor component until clearPresenter is also
 * called.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;

public class FormComponents {

    private FormPresenterComponent presenterComponent;
    private FormInteractorComponent interactorComponent;
    private AppComponent appComponent;

    public FormComponents(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void buildFormPresenterComponent() {
        // Calling interactor() here creates the interactor component if it is missing or reuses
        // the current one.
        this.presenterComponent = DaggerFormPresenterComponent.builder()
                .formPresenterModule(new FormPresenterModule())
                .formInteractorComponent(interactor())
                .build();
    }

    public void buildFormInteractorComponent() {
        this.interactorComponent = DaggerFormInteractorComponent.builder()
                .formInteractorModule(new FormInteractorModule())
                .appComponent(appComponent)
                .build();
    }

    public FormPresenterComponent presenter() {
        // A null component, whether never built or cleared, triggers a rebuild, which produces a
        // new presenter on the next presenter() call.
        if (presenterComponent == null) {
            buildFormPresenterComponent();
        }
        return presenterComponent;
    }

    public void clearPresenter() {
        this.presenterComponent = null;
    }

    public FormInteractorComponent interactor() {
        if (interactorComponent == null) {
            buildFormInteractorComponent();
        }
        return interactorComponent;
    }

    /**
     * The next interactor() call builds a fresh component and therefore a new FormInteractor.
     */
    public void clearInteractor() {
        this.interactorComponent = null;
    }
}
