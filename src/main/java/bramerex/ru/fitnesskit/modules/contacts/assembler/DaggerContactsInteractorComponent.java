/*
 * Dagger component that supplies one ContactsInteractor per component instance, built by
 * ContactsInteractorModule from the DB exposed by the AppComponent. builder() collects the
 * AppComponent and, optionally, a module. build() then wires the providers once in initialize().
 */
package bramerex.ru.fitnesskit.modules.contacts.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.contacts.model.interactor.ContactsInteractor;

public final class DaggerContactsInteractorComponent implements ContactsInteractorComponent {
  private DbProvider dbProvider;

  private Provider<ContactsInteractor> provideContactsInteractorProvider;

  private DaggerContactsInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.dbProvider = new DbProvider(builder.appComponent);
    // DoubleCheck makes the factory run at most once per component, with locking so that
    // concurrent first calls still create one instance; each interactor() call therefore returns
    // the same interactor.
    this.provideContactsInteractorProvider =
        DoubleCheck.provider(
            ContactsInteractorModule_ProvideContactsInteractorFactory.create(
                builder.contactsInteractorModule, dbProvider));
  }

  @Override
  public ContactsInteractor interactor() {
    return provideContactsInteractorProvider.get();
  }

  /**
   * Adapts AppComponent.db() to a Provider and throws NullPointerException if it returns null.
   */
  private static class DbProvider implements Provider<DB> {
    private final AppComponent appComponent;

    DbProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DB get() {
      return Preconditions.checkNotNull(
          appComponent.db(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class Builder {
    private ContactsInteractorModule contactsInteractorModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Omitting the module falls back to a new ContactsInteractorModule, but an unset AppComponent
     * throws IllegalStateException, so appComponent(...) must be called before build().
     */
    public ContactsInteractorComponent build() {
      if (contactsInteractorModule == null) {
        this.contactsInteractorModule = new ContactsInteractorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(
            AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerContactsInteractorComponent(this);
    }

    public Builder contactsInteractorModule(
        ContactsInteractorModule contactsInteractorModule) {
      // Null arguments are rejected here with NullPointerException rather than at build time.
      this.contactsInteractorModule = Preconditions.checkNotNull(contactsInteractorModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
