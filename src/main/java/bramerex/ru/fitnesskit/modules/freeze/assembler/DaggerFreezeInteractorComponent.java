/*
 * Builds the object graph that supplies one FreezeInteractor per component instance, using a DB
 * taken from an AppComponent. The Builder requires the AppComponent and creates a
 * FreezeInteractorModule when none is given. build() hands the Builder to initialize, which wires
 * a DB provider into the module factory and wraps the result in DoubleCheck. The first
 * interactor() call creates the interactor, and later calls on the same instance return it.
 */
package bramerex.ru.fitnesskit.modules.freeze.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.freeze.model.interactor.FreezeInteractor;

public final class DaggerFreezeInteractorComponent implements FreezeInteractorComponent {
  private DbProvider dbProvider;

  private Provider<FreezeInteractor> provideFreezeInteractorProvider;

  private DaggerFreezeInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The DB provider is created first because the factory holds it and only calls it when an
   * interactor is first requested.
   */
  private void initialize(final Builder builder) {
    this.dbProvider = new DbProvider(builder.appComponent);
    this.provideFreezeInteractorProvider =
        DoubleCheck.provider(
            FreezeInteractorModule_ProvideFreezeInteractorFactory.create(
                builder.freezeInteractorModule, dbProvider));
  }

  @Override
  public FreezeInteractor interactor() {
    return provideFreezeInteractorProvider.get();
  }

  public static final class Builder {
    private FreezeInteractorModule freezeInteractorModule;

    private AppComponent appComponent;

    private Builder() {}

    public FreezeInteractorComponent build() {
      if (freezeInteractorModule == null) {
        this.freezeInteractorModule = new FreezeInteractorModule();
      }
      // The dependency component has no default, so build() fails here instead of later, on the
      // first db() call.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFreezeInteractorComponent(this);
    }

    public Builder freezeInteractorModule(FreezeInteractorModule freezeInteractorModule) {
      this.freezeInteractorModule = Preconditions.checkNotNull(freezeInteractorModule);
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
      // Asks the AppComponent for its DB each time this runs, and throws a NullPointerException
      // with this message if db() returns null.
      return Preconditions.checkNotNull(
          appComponent.db(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
