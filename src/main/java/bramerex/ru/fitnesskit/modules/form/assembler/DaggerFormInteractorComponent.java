/*
 * Builds the FormInteractor from a DB that an AppComponent provides. Builder collects a
 * FormInteractorModule, defaulting to a new one, and a required AppComponent. initialize chains
 * DbProvider into the module's factory and wraps the result in DoubleCheck, so interactor()
 * returns one FormInteractor per instance of this component. The DB is fetched only when
 * interactor() is first called.
 */
package bramerex.ru.fitnesskit.modules.form.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.form.model.interactor.FormInteractor;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerFormInteractorComponent implements FormInteractorComponent {
  private Provider<FormInteractor> provideFormInteractorProvider;

  private DbProvider dbProvider;

  private DaggerFormInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Adapts the AppComponent's db() method to a Provider, so the factory can pull the DB on
    // demand.
    this.dbProvider = new DbProvider(builder.appComponent);

    // DoubleCheck caches the first instance the factory creates and returns it on later get()
    // calls, which gives the interactor its scope.
    this.provideFormInteractorProvider =
        DoubleCheck.provider(
            FormInteractorModule_ProvideFormInteractorFactory.create(
                builder.formInteractorModule, dbProvider));
  }

  @Override
  public FormInteractor interactor() {
    return provideFormInteractorProvider.get();
  }

  public static final class Builder {
    private FormInteractorModule formInteractorModule;

    private AppComponent appComponent;

    private Builder() {}

    public FormInteractorComponent build() {
      // The module has a no-argument constructor, so it can be defaulted; AppComponent has no
      // default and must be set.
      if (formInteractorModule == null) {
        this.formInteractorModule = new FormInteractorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFormInteractorComponent(this);
    }

    public Builder formInteractorModule(FormInteractorModule formInteractorModule) {
      this.formInteractorModule = Preconditions.checkNotNull(formInteractorModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class DbProvider implements Provider<DB> {
    private final AppComponent appComponent;

    DbProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DB get() {
      // db() is called on every get(), and a null result throws NullPointerException with this
      // message.
      return Preconditions.checkNotNull(
          appComponent.db(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
