/*
 * Adapts AppModule.provideFcmTokenManager to the Provider interface. The factory stores the module
 * and one provider per dependency, and each get resolves the DB, ErrorHandler and Context
 * providers in argument order before passing them to the module. Whether those dependencies are
 * shared instances is decided by the providers handed in, not here; a null result fails with the
 * stated message.
 */
package bramerex.ru.fitnesskit.app.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;
import bramerex.ru.fitnesskit.fcm.FcmTokenManager;

public final class AppModule_ProvideFcmTokenManagerFactory implements Factory<FcmTokenManager> {
  private final AppModule module;

  private final Provider<DB> dbProvider;

  private final Provider<ErrorHandler> errorHandlerProvider;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideFcmTokenManagerFactory(
      AppModule module,
      Provider<DB> dbProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dbProvider = dbProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FcmTokenManager get() {
    // Nothing is resolved in the constructor; the three providers are first queried here, so
    // building the factory never creates a DB, ErrorHandler or Context.
    return Preconditions.checkNotNull(
        module.provideFcmTokenManager(
            dbProvider.get(), errorHandlerProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideFcmTokenManagerFactory create(
      AppModule module,
      Provider<DB> dbProvider,
      Provider<ErrorHandler> errorHandlerProvider,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideFcmTokenManagerFactory(
        module, dbProvider, errorHandlerProvider, contextProvider);
  }

  /**
   * Proxies {@link AppModule#provideFcmTokenManager(DB, ErrorHandler, Context)}.
   */
  public static FcmTokenManager proxyProvideFcmTokenManager(
      AppModule instance, DB db, ErrorHandler errorHandler, Context context) {
    // Direct variant taking already-built dependencies, with the same null check.
    return Preconditions.checkNotNull(
        instance.provideFcmTokenManager(db, errorHandler, context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
