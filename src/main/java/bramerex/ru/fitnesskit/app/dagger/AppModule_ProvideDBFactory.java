/*
 * Adapts AppModule.provideDB to the Provider interface, pulling the ErrorHandler from its own
 * provider at call time. Each get asks errorHandlerProvider first and then the module, so whether
 * the DB and its ErrorHandler are shared depends on the providers supplied; a null DB fails with
 * the stated message.
 */
package bramerex.ru.fitnesskit.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import bramerex.ru.fitnesskit.db.DB;
import bramerex.ru.fitnesskit.error.ErrorHandler;

public final class AppModule_ProvideDBFactory implements Factory<DB> {
  private final AppModule module;

  private final Provider<ErrorHandler> errorHandlerProvider;

  public AppModule_ProvideDBFactory(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    this.module = module;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public DB get() {
    return Preconditions.checkNotNull(
        module.provideDB(errorHandlerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideDBFactory create(
      AppModule module, Provider<ErrorHandler> errorHandlerProvider) {
    return new AppModule_ProvideDBFactory(module, errorHandlerProvider);
  }

  /**
   * Proxies {@link AppModule#provideDB(ErrorHandler)}.
   */
  public static DB proxyProvideDB(AppModule instance, ErrorHandler errorHandler) {
    // Takes the ErrorHandler directly instead of through a provider, applying the same null check.
    return Preconditions.checkNotNull(
        instance.provideDB(errorHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
