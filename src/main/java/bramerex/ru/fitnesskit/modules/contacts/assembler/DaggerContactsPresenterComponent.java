/*
 * Dagger component that supplies one ContactsPresenter per component instance, built by
 * ContactsPresenterModule from the interactor of a ContactsInteractorComponent. The chain runs
 * from AppComponent to the interactor component to this component. The builder must receive a
 * ContactsInteractorComponent, and initialize() wires the presenter factory so that the interactor
 * is fetched on the first presenter() call.
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;
import bramerex.ru.fitnesskit.modules.contacts.presenter.ContactsPresenter;
import bramerex.ru.fitnesskit.modules.contacts.view.ContactsFragment;

public final class DaggerContactsPresenterComponent implements ContactsPresenterComponent {
  private InteractorProvider interactorProvider;

  private Provider<ContactsPresenter> providePresenterProvider;

  private DaggerContactsPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // InteractorProvider defers to the interactor component on each get(). Given a
    // DaggerContactsInteractorComponent, that call returns its cached interactor, so presenter
    // components built on the same interactor component share one interactor.
    this.interactorProvider = new InteractorProvider(builder.contactsInteractorComponent);
    // Wrapped in DoubleCheck, the module's providePresenter runs at most once here, so repeated
    // presenter() calls return the same presenter.
    this.providePresenterProvider =
        DoubleCheck.provider(
            ContactsPresenterModule_ProvidePresenterFactory.create(
                builder.contactsPresenterModule, interactorProvider));
  }

  @Override
  public ContactsPresenter presenter() {
    return providePresenterProvider.get();
  }

  @Override
  public void inject(ContactsFragment contactsFragment) {}

  private static class InteractorProvider implements Provider<ContactsInteractor> {
    private final ContactsInteractorComponent contactsInteractorComponent;

    InteractorProvider(ContactsInteractorComponent contactsInteractorComponent) {
      this.contactsInteractorComponent = contactsInteractorComponent;
    }

    @Override
    public ContactsInteractor get() {
      return Preconditions.checkNotNull(
          contactsInteractorComponent.interactor(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ContactsPresenterModule contactsPresenterModule;

    private ContactsInteractorComponent contactsInteractorComponent;

    private Builder() {}

    /**
     * The module defaults to a new ContactsPresenterModule, but a missing interactor component
     * makes build() throw IllegalStateException.
     */
    public ContactsPresenterComponent build() {
      if (contactsPresenterModule == null) {
        this.contactsPresenterModule = new ContactsPresenterModule();
      }
      if (contactsInteractorComponent == null) {
        throw new IllegalStateException(
            ContactsInteractorComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsPresenterComponent(this);
    }

    public Builder contactsPresenterModule(ContactsPresenterModule contactsPresenterModule) {
      this.contactsPresenterModule = Preconditions.checkNotNull(contactsPresenterModule);
      return this;
    }

    public Builder contactsInteractorComponent(
        ContactsInteractorComponent contactsInteractorComponent) {
      this.contactsInteractorComponent = Preconditions.checkNotNull(contactsInteractorComponent);
      return this;
    }
  }
}
