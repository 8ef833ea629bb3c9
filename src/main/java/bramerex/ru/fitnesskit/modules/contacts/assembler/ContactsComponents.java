/*
 * Holds the Dagger components of the contacts screen and builds each one lazily on first request.
 * The presenter component depends on the interactor component, so building it first creates the
 * interactor component if it is absent. The interactor component in turn takes the app component
 * passed in. Clearing a component drops it, so the next request builds a fresh one with new scoped
 * instances.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;

public class ContactsComponents {

    private ContactsPresenterComponent presenterComponent;
    private ContactsInteractorComponent interactorComponent;
    private AppComponent appComponent;

    public ContactsComponents(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    public void buildContactsPresenterComponent() {
        this.presenterComponent = DaggerContactsPresenterComponent.builder()
                .contactsPresenterModule(new ContactsPresenterModule())
                .contactsInteractorComponent(interactor())
                .build();
    }

    public void buildContactsInteractorComponent() {
        this.interactorComponent = DaggerContactsInteractorComponent.builder()
                .contactsInteractorModule(new ContactsInteractorModule())
                .appComponent(appComponent)
                .build();
    }

    public ContactsPresenterComponent presenter() {
        if (presenterComponent == null) {
            buildContactsPresenterComponent();
        }
        return presenterComponent;
    }

    /**
     * Clearing only the presenter keeps the interactor component, so a rebuilt presenter gets the
     * same scoped interactor.
     */
    public void clearPresenter() {
        this.presenterComponent = null;
    }

    public ContactsInteractorComponent interactor() {
        if (interactorComponent == null) {
            buildContactsInteractorComponent();
        }
        return interactorComponent;
    }

    public void clearInteractor() {
        this.interactorComponent = null;
    }
}
