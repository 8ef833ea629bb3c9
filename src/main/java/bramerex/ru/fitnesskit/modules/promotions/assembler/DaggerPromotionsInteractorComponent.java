/*
 * Dagger component. The Builder must get an AppComponent and may get a module. build() creates the
 * component, and initialize() chains a DB provider and a Context provider, both reading from the
 * AppComponent, into module factories wrapped in DoubleCheck. interactor() and sharedPreferences()
 * return the values those wrapped providers hold.
 */
package bramerex.ru.fitnesskit.modules.promotions.assembler;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.app.dagger.AppComponent;
import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.modules.promotions.model.interactor.PromotionsInteractor;

/**
 * Wires the DB and Context of the app component into one cached interactor and one cached
 * preferences object per component instance.
 */
public final class DaggerPromotionsInteractorComponent implements PromotionsInteractorComponent {
  /**
   * Asks the AppComponent for the DB on each get(). It throws NullPointerException if the
   * AppComponent returns null.
   */
  private DbProvider dbProvider;

  /**
   * DoubleCheck keeps the first interactor built, so every interactor() call on this component
   * returns that same instance.
   */
  private Provider<PromotionsInteractor> providePromotionsInteractorProvider;

  private ContextProvider contextProvider;

  /**
   * Wrapped in DoubleCheck like the interactor, so the module's provideSharedPreferences result is
   * kept after the first sharedPreferences() call.
   */
  private Provider<SharedPreferences> provideSharedPreferencesProvider;

  private DaggerPromotionsInteractorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each source provider is created before the factory that takes it. No factory runs here,
   * because DoubleCheck defers the first module call until get().
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.dbProvider = new DbProvider(builder.appComponent);
    this.providePromotionsInteractorProvider =
        DoubleCheck.provider(
            PromotionsInteractorModule_ProvidePromotionsInteractorFactory.create(
                builder.promotionsInteractorModule, dbProvider));
    this.contextProvider = new ContextProvider(builder.appComponent);
    this.provideSharedPreferencesProvider =
        DoubleCheck.provider(
            PromotionsInteractorModule_ProvideSharedPreferencesFactory.create(
                builder.promotionsInteractorModule, contextProvider));
  }

  @Override
  public PromotionsInteractor interactor() {
    return providePromotionsInteractorProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return provideSharedPreferencesProvider.get();
  }

  public static final class Builder {
    private PromotionsInteractorModule promotionsInteractorModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing module is replaced by a new default instance. There is no default for the
     * AppComponent, so a missing one throws IllegalStateException naming its class.
     */
    public PromotionsInteractorComponent build() {
      if (promotionsInteractorModule == null) {
        this.promotionsInteractorModule = new PromotionsInteractorModule();
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPromotionsInteractorComponent(this);
    }

    /**
     * checkNotNull throws NullPointerException at once for a null argument, instead of falling
     * back to the default in build().
     */
    public Builder promotionsInteractorModule(
        PromotionsInteractorModule promotionsInteractorModule) {
      this.promotionsInteractorModule = Preconditions.checkNotNull(promotionsInteractorModule);
      return this;
    }

    /**
     * A null AppComponent fails here with NullPointerException; leaving it unset fails later in
     * build().
     */
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts AppComponent.db() to a Provider. checkNotNull turns a null DB into a
   * NullPointerException with the message shown.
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

  /**
   * The same adapter for AppComponent.context(), with the same null check.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.context(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
