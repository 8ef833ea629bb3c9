/*
 * Adapts AppModule.provideErrorHandler to the Provider interface; with no dependencies, get simply
 * calls the module and rejects a null result with the stated message. Each call makes a new
 * ErrorHandler; reuse happens only if a wrapping provider caches it.
 */
package bramerex.ru.fitnesskit.app.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import bramerex.ru.fitnesskit.error.ErrorHandler;

public final class AppModule_ProvideErrorHandlerFactory implements Factory<ErrorHandler> {
  private final AppModule module;

  public AppModule_ProvideErrorHandlerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ErrorHandler get() {
    return Preconditions.checkNotNull(
        module.provideErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideErrorHandlerFactory create(AppModule module) {
    return new AppModule_ProvideErrorHandlerFactory(module);
  }

  /**
   * Proxies {@link AppModule#provideErrorHandler()}.
   */
  public static ErrorHandler proxyProvideErrorHandler(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideErrorHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
