/*
 * Implements AppComponent by building one caching provider per service from an AppModule supplied
 * through the Builder. Each provider wraps a module factory in DoubleCheck, so the service is
 * created lazily on its first get and the same instance is returned afterwards, thread-safely. The
 * accessors only read those providers, so dependent services share the same DB, ErrorHandler and
 * Context.
 */
package bramerex.ru.fitnesskit.app.dagger;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.fcm.FcmTokenManager;
import bramerex.ru.fitnesskit.user.UserManager;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Context> provideContextProvider;

  private Provider<ErrorHandler> provideErrorHandlerProvider;

  private Provider<DB> provideDBProvider;

  private Provider<FcmTokenManager> provideFcmTokenManagerProvider;

  private Provider<UserManager> provideUserManagerProvider;

  private Provider<ApplicationAssembler> provideApplicationAssemblerProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider objects of its dependencies, so the Context,
   * ErrorHandler and DB providers must be assigned before the factories that reference them;
   * assigned later, a null field would be captured instead.
   */
  private void initialize(final Builder builder) {
    this.provideContextProvider =
        DoubleCheck.provider(AppModule_ProvideContextFactory.create(builder.appModule));
    this.provideErrorHandlerProvider =
        DoubleCheck.provider(AppModule_ProvideErrorHandlerFactory.create(builder.appModule));
    this.provideDBProvider =
        DoubleCheck.provider(
            AppModule_ProvideDBFactory.create(builder.appModule, provideErrorHandlerProvider));
    this.provideFcmTokenManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideFcmTokenManagerFactory.create(
                builder.appModule,
                provideDBProvider,
                provideErrorHandlerProvider,
                provideContextProvider));
    this.provideUserManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvideUserManagerFactory.create(builder.appModule, provideDBProvider));
    this.provideApplicationAssemblerProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationAssemblerFactory.create(builder.appModule));
  }

  @Override
  public Context context() {
    return provideContextProvider.get();
  }

  @Override
  public ErrorHandler errorHandler() {
    return provideErrorHandlerProvider.get();
  }

  @Override
  public DB db() {
    return provideDBProvider.get();
  }

  @Override
  public FcmTokenManager fcmTokenManager() {
    // A first call here builds DB, ErrorHandler and Context if not yet created; a later db call
    // then returns that same DB.
    return provideFcmTokenManagerProvider.get();
  }

  @Override
  public UserManager userManager() {
    return provideUserManagerProvider.get();
  }

  @Override
  public ApplicationAssembler applicationAssembler() {
    return provideApplicationAssemblerProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public AppComponent build() {
      // Building without appModule fails with IllegalStateException naming AppModule, and
      // appModule(null) is rejected earlier by checkNotNull, so initialize always sees a module.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
