/*
 * Assembles the side menu interactor: the builder takes a required AppComponent and an optional
 * module, and initialize() wires a factory that creates the interactor from the app's database.
 * interactor() then returns one cached instance for the life of this component.
 */
package bramerex.ru.fitnesskit.app.menu.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.app.menu.model.interactor.SideMenuInteractor;
import bramerex.ru.fitnesskit.db.DB;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSideMenuInteractorComponent implements SideMenuInteractorComponent {
  private Provider<SideMenuInteractor> provideSideMenuInteractorProvider;

  private DaggerSideMenuInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck.provider memoizes the factory, so the interactor and the DB lookup behind it are
    // created on the first interactor() call only and reused afterwards.
    this.provideSideMenuInteractorProvider =
        DoubleCheck.provider(
            SideMenuInteractorModule_ProvideSideMenuInteractorFactory.create(
                builder.sideMenuInteractorModule, new DbProvider(builder.appComponent)));
  }

  @Override
  public SideMenuInteractor interactor() {
    return provideSideMenuInteractorProvider.get();
  }

  public static final class Builder {
    private SideMenuInteractorModule sideMenuInteractorModule;
    private AppComponent appComponent;

    private Builder() {}

    public SideMenuInteractorComponent build() {
      // The module has no required state, so a default instance is made when none was supplied.
      if (sideMenuInteractorModule == null) {
        this.sideMenuInteractorModule = new SideMenuInteractorModule();
      }
      // The AppComponent has no default: build() fails with IllegalStateException if
      // appComponent(...) was never called.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSideMenuInteractorComponent(this);
    }

    public Builder sideMenuInteractorModule(SideMenuInteractorModule sideMenuInteractorModule) {
      this.sideMenuInteractorModule = Preconditions.checkNotNull(sideMenuInteractorModule);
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
      // Reads the database from the AppComponent on each get(), failing fast with a
      // NullPointerException if it returns null.
      return Preconditions.checkNotNull(
          appComponent.db(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
