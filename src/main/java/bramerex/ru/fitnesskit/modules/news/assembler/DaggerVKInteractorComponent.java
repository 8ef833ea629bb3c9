/*
 * Builds and caches the news interactor for one component instance. The Builder collects a
 * required AppComponent and an optional VKInteractorModule. initialize then links a DB provider,
 * which asks AppComponent for its database, to the module's factory. DoubleCheck wraps that
 * factory, so the first interactor() call creates the interactor and later calls on the same
 * component return that same object.
 */
package bramerex.ru.fitnesskit.modules.news.assembler;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.news.model.interactor.VKInteractor;

public final class DaggerVKInteractorComponent implements VKInteractorComponent {
  private Provider<VKInteractor> provideVKInteractorProvider;
  private DbProvider dbProvider;

  private DaggerVKInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * dbProvider has to be assigned first because it is passed into the factory; the DB itself is
   * not fetched until interactor() is first called.
   */
  private void initialize(final Builder builder) {
    this.dbProvider = new DbProvider(builder.appComponent);
    this.provideVKInteractorProvider =
        DoubleCheck.provider(
            VKInteractorModule_ProvideVKInteractorFactory.create(
                builder.vKInteractorModule, dbProvider));
  }

  @Override
  public VKInteractor interactor() {
    return provideVKInteractorProvider.get();
  }

  public static final class Builder {
    private VKInteractorModule vKInteractorModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a fresh default one, but a missing AppComponent makes build
     * throw IllegalStateException, because no DB could be supplied.
     */
    public VKInteractorComponent build() {
      if (vKInteractorModule == null) {
        this.vKInteractorModule = new VKInteractorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerVKInteractorComponent(this);
    }

    public Builder vKInteractorModule(VKInteractorModule vKInteractorModule) {
      this.vKInteractorModule = Preconditions.checkNotNull(vKInteractorModule);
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

    /**
     * Asks AppComponent on every call, and a null database fails here with the message below
     * instead of reaching the interactor constructor.
     */
    @Override
    public DB get() {
      return Preconditions.checkNotNull(
          appComponent.db(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
